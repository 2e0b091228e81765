/*
 * Holds the account that login passes to the game; both fields are final, but extras is stored as
 * given.
 */
package com.oblelio.fusionsdk.entity;

import java.util.Map;

/**
 * 登录成功后交给游戏的账号
 */
public class ApiLoginAccount {
	public final String uid;
	public final Map<String, Object> extras;

	public ApiLoginAccount(String uid, Map<String, Object> extras) {
		this.uid = uid;
		this.extras = extras;
	}
}
