/*
 * Splash screen that, once the splash ends, launches the game's main activity and finishes itself.
 * The activity class comes from the manifest meta-data key FS_GAME_ACTIVITY_NAME, falling back to
 * the Cocos Lua AppActivity, and is started from the application context.
 */
package com.oblelio.fusionsdk.adapter;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;

import com.oblelio.fusionsdk.util.JyLog;
import com.xunhanwlvivo.GameSplashActivity;

/**
 *   应用启动activity. 启动页结束后跳转到游戏主activity.
 *
 */

public class SplashActivity extends GameSplashActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    }

	@Override
	public void onSplashStop() {
		String classname = "org.cocos2dx.lua.AppActivity";
		try {
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA);
			// Meta-data is null when the application declares none, so the fallback class name
			// stays.
			String mainActivity = appInfo.metaData == null ? null : appInfo.metaData.getString("FS_GAME_ACTIVITY_NAME");
			if (mainActivity != null) {
				classname = mainActivity;
			}

			Intent intent = new Intent();
			intent.setClassName(getApplicationContext(), classname);
			// 从Application上下文启动activity需要NEW_TASK标志
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getApplicationContext().startActivity(intent);
		} catch (PackageManager.NameNotFoundException e) {
			JyLog.e("未找到对应游戏Activity类:" + classname, e);
		}finally {
			// Runs whether or not the launch succeeded, so the splash never stays on screen.
			finish();
		}
	}

	@Override
	public int getBackgroundColor() {
		return Color.BLACK ;
	}
}
