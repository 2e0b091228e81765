// Channel SDK stand-in; see README.
package com.xunhanwlvivo;

import android.app.Activity;

import com.xunhanwlvivo.entity.GameRoleInfo;
import com.xunhanwlvivo.entity.UserInfo;

public class User {
	private static final User INSTANCE = new User();
	public UserInfo account;
	public GameRoleInfo roleInfo;
	public boolean roleCreated;

	public static User getInstance() {
		return INSTANCE;
	}

	// With no account set, the player closed the window.
	public void login(Activity activity) {
		account = UserInfo.fromSettings();
		if (account == null) {
			Platform.getInstance().loginNotifier.onCancel();
		} else {
			Platform.getInstance().loginNotifier.onSuccess(account);
		}
	}

	public void logout(Activity activity) {
		if (account == null) {
			Platform.getInstance().logoutNotifier.onFailed("no account is signed in", "");
		} else {
			account = null;
			Platform.getInstance().logoutNotifier.onSuccess();
		}
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreateRole) {
		roleInfo = info;
		roleCreated = isCreateRole;
	}
}
