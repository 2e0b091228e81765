/*
 * Keeps one process-wide list of required permissions and, when asked, requests from the Activity
 * only those it does not yet hold.
 */
package com.oblelio.fusionsdk.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.Arrays;

/**
 * 渠道必需权限的申请
 */
public class FusionPermissionManagement2 {
	/**
	 * Passed to requestPermissions, so a result handler can match it in
	 * onRequestPermissionsResult.
	 */
	public static final int REQUEST_CODE = 1001;
	/**
	 * Stays empty until setMustPermissions runs, which makes requestMustPermissions a no-op; it
	 * must not be set to null, since Arrays.stream would then throw.
	 */
	private static String[] sMustPermissions = new String[0];

	public static void setMustPermissions(String[] permissions) {
		sMustPermissions = permissions;
	}

	// 只申请尚未授予的必需权限
	public static void requestMustPermissions(Activity activity) {
		String[] missing = Arrays.stream(sMustPermissions)
				.filter(permission -> activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
				.toArray(String[]::new);
		// Skipping the call when nothing is missing avoids a permission request with an empty
		// array.
		if (missing.length > 0) {
			activity.requestPermissions(missing, REQUEST_CODE);
		}
	}
}
