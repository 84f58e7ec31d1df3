package com.norlanex.qiangmi.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 基于SharedPreferences的键值对存取工具类
 */
public class PrefsHelper {
	/**
	 * The first context passed is kept for the life of the process; later contexts are ignored.
	 */
	private static PrefsHelper instance = null;
	/**
	 * Empty until setPrefsName is called. Every read and write uses whichever name was set last.
	 */
	private String prefsName = "";
	private Context context = null;

	private PrefsHelper(Context context) {
		this.context = context;
	}

	public static PrefsHelper getInstance(Context context) {
		if (instance == null) {
			instance = new PrefsHelper(context);
		}
		return instance;
	}

	/**
	 * 设置prefs名称，可以多个prefs共存。该方法和下面的键值对存取方法结合直接不能出现多线程并发调用。
	 */
	public PrefsHelper setPrefsName(String prefName) {
		prefsName = prefName;
		return instance;
	}

	/**
	 * commit writes synchronously, but its result is ignored, so this always returns true.
	 */
	public boolean putBoolean(String key, boolean value) {
		SharedPreferences preferences = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
		return true;
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		SharedPreferences preferences = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		return preferences.getBoolean(key, defaultValue);
	}

}
