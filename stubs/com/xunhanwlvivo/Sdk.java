// Channel SDK stand-in; see README.
package com.xunhanwlvivo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

public class Sdk {
	private static final Sdk INSTANCE = new Sdk();

	public static Sdk getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, String productCode, String productKey) {
		if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
			Platform.getInstance().initNotifier.onFailed("product_code or product_key is empty", "");
		} else {
			Platform.getInstance().initNotifier.onSuccess();
		}
	}

	public void exit(Activity activity) {
		Platform.getInstance().exitNotifier.onSuccess();
	}

	static void record(String call) {
		Log.i("ChannelSdk", call);
	}

	public void onCreate(Activity activity) { record("onCreate"); }
	public void onStart(Activity activity) { record("onStart"); }
	public void onRestart(Activity activity) { record("onRestart"); }
	public void onPause(Activity activity) { record("onPause"); }
	public void onResume(Activity activity) { record("onResume"); }
	public void onStop(Activity activity) { record("onStop"); }
	public void onDestroy(Activity activity) { record("onDestroy"); }
	public void onNewIntent(Intent intent) { record("onNewIntent"); }

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		record("onActivityResult");
	}
}
