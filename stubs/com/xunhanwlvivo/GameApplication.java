// Channel SDK stand-in; see README.
package com.xunhanwlvivo;

import android.app.Application;

public class GameApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		Sdk.record("GameApplication.onCreate");
	}
}
