// Channel SDK stand-in; see README.
package com.xunhanwlvivo;

import android.app.Activity;

import com.xunhanwlvivo.entity.UserInfo;

import java.util.Arrays;

public class Extend {
	private static final Extend INSTANCE = new Extend();
	public boolean floatViewShown;

	public static Extend getInstance() {
		return INSTANCE;
	}

	public int getChannelType() {
		return Integer.getInteger("quicksdk.channel", 0);
	}

	// quicksdk.functions: ids, comma separated
	public boolean isFunctionSupported(int functionId) {
		return Arrays.asList(System.getProperty("quicksdk.functions", "").split(",")).contains("" + functionId);
	}

	// 103/104 show/hide the float window; 107 switches to the account of the settings.
	public void callFunction(Activity activity, int functionId) {
		if (functionId == 103 || functionId == 104) {
			floatViewShown = functionId == 103;
		} else if (functionId == 107) {
			User.getInstance().account = UserInfo.fromSettings();
			Platform.getInstance().switchAccountNotifier.onSuccess(User.getInstance().account);
		}
	}
}
