/*
 * Application subclass adding nothing beyond GameApplication's own startup.
 */
package com.oblelio.fusionsdk.adapter;

import com.xunhanwlvivo.GameApplication;

/**
 * 游戏Application需要修改为本Application
 */

public class QuicksdkApplication extends GameApplication {

	@Override
	public void onCreate() {
		super.onCreate();
	}

}
