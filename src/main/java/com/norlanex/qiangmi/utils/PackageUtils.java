/*
 * Looks up this app's PackageInfo with no extra flags; getVersionCode turns a missing package into
 * version 0 instead of null.
 */
package com.norlanex.qiangmi.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 本应用的版本信息
 */
public class PackageUtils {

	/**
	 * Null when the package manager doesn't know the app.
	 */
	public static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// The lookup failure is swallowed, so callers get null.
			return null;
		}
	}

	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? 0 : info.versionCode;
	}
}
