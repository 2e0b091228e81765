/*
 * Defines the contract every channel adapter fulfils. The game calls the abstract init, login,
 * logout, switch, pay and exit methods and forwards activity lifecycle events. The adapter reports
 * every outcome to the one Listener given to setListener, through the protected after* helpers,
 * each of which tags the result with its action string. onCreate must run before isLandScape or
 * getSdkParam, because it stores the Activity they read. setListener must run before any after*
 * helper, or that helper throws NullPointerException. The lifecycle hooks and submitGameRoleInfo
 * do nothing here, so a subclass overrides only what its channel needs.
 */
package com.oblelio.fusionsdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.util.FusionPermissionManagement2;
import com.oblelio.fusionsdk.util.JyLog;

import org.json.JSONObject;

/**
 * 适配器基类, 结果经 Listener 回到游戏
 */
public abstract class BaseAdapter {

	// action: init, login, logout, pay, exit; login's result is the ApiLoginAccount
	public interface Listener {
		/**
		 * result is null for every action except login, where afterLoginSDK passes the
		 * ApiLoginAccount, so a listener may cast it only for that action.
		 */
		void onSuccess(String action, Object result);
		/**
		 * code and message come from the subclass through the after*Failed helpers; nothing here
		 * limits their values.
		 */
		void onFailed(String action, int code, String message);
	}

	/**
	 * Set only by onCreate; isLandScape and getSdkParam dereference it without a check, so calling
	 * them earlier throws NullPointerException.
	 */
	protected Activity mActivity;
	/**
	 * A single listener per adapter: setListener replaces any earlier one, and every after* helper
	 * dereferences it without a null check.
	 */
	protected Listener mListener;
	/**
	 * Written only through setIsAdapterLoginDialog; nothing in this class reads it.
	 */
	protected boolean mIsAdapterLoginDialog;

	public void setListener(Listener listener) {
		mListener = listener;
	}

	/**
	 * Read once in onCreate to decide whether the must-permission request runs at all.
	 */
	public abstract boolean isCheckPermission();
	public abstract void initSDK(Activity activity);
	public abstract void login(Activity activity, String platformName);
	public abstract void logout(Activity activity);
	public abstract void switchLogin(Activity activity, String platformName);
	public abstract void pay(Activity activity, FsOrderInfo orderInfo, GameRoleInfo roleInfo, JSONObject headerObj);
	public abstract void exit(Activity activity);
	public abstract void showFloatView(Activity activity, boolean showFloatView);
	public abstract boolean isShowExitDialog();

	// 申请渠道要求的权限
	public void onCreate(Activity activity) {
		mActivity = activity;
		if (isCheckPermission()) {
			// The list comes from FusionPermissionManagement2.setMustPermissions; if it was never
			// set it is empty and no request is made.
			FusionPermissionManagement2.requestMustPermissions(activity);
		}
	}

	public void onStart(Activity activity) {}
	public void onRestart(Activity activity) {}
	public void onPause(Activity activity) {}
	public void onResume(Activity activity) {}
	public void onStop(Activity activity) {}
	public void onDestroy(Activity activity) {}
	public void onNewIntent(Intent intent) {}
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
	public void submitGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo) {}

	protected void setIsAdapterLoginDialog(boolean isAdapterLoginDialog) {
		mIsAdapterLoginDialog = isAdapterLoginDialog;
	}

	protected boolean isLandScape() {
		return mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	// application 的 meta-data
	protected String getSdkParam(String name) {
		try {
			Bundle metaData = mActivity.getPackageManager().getApplicationInfo(mActivity.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			// metaData is null when the application declares no meta-data, so a missing bundle and
			// a missing key both give null; Bundle.getString also gives null when the value is not
			// a String.
			return metaData == null ? null : metaData.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			// A NameNotFoundException for the app's own package is logged and turned into null,
			// the same result a caller sees for an absent key.
			JyLog.e("getSdkParam " + name, e);
			return null;
		}
	}

	/**
	 * Each helper fixes the action string the Listener receives, e.g. afterLoginSDK(account)
	 * becomes onSuccess("login", account); exit has a success helper but no failure helper.
	 */
	protected void afterInitSDK() { mListener.onSuccess("init", null); }
	protected void afterInitSDKFailed(int code, String message) { mListener.onFailed("init", code, message); }
	protected void afterLoginSDK(ApiLoginAccount account) { mListener.onSuccess("login", account); }
	protected void afterLoginSDKFailed(int code, String message) { mListener.onFailed("login", code, message); }
	protected void afterLogoutSDK() { mListener.onSuccess("logout", null); }
	protected void afterLogoutSDKFailed(int code, String message) { mListener.onFailed("logout", code, message); }
	protected void afterPaySDK() { mListener.onSuccess("pay", null); }
	protected void afterPaySDKFailed(int code, String message) { mListener.onFailed("pay", code, message); }
	protected void afterExitSDK() { mListener.onSuccess("exit", null); }
}
