// Channel SDK stand-in; see README.
package com.xunhanwlvivo;

import android.app.Activity;

import com.xunhanwlvivo.entity.GameRoleInfo;
import com.xunhanwlvivo.entity.OrderInfo;

public class Payment {
	private static final Payment INSTANCE = new Payment();
	public OrderInfo order;
	public GameRoleInfo roleInfo;

	public static Payment getInstance() {
		return INSTANCE;
	}

	// Billing is not to be had: always unpaid.
	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
		order = orderInfo;
		roleInfo = gameRoleInfo;
		Platform.getInstance().payNotifier.onFailed(orderInfo.cpOrderID, "billing is not available", "");
	}
}
