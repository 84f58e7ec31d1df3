/*
 * Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface). The app calls only the
 * page-statistics hooks from onResume and onPause; there is no push service here, so both do
 * nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	private JPushInterface() {
	}

	/**
	 * Statistics hook for a page coming to the front. No-op.
	 */
	public static void onResume(Context context) {
	}

	/**
	 * Statistics hook for a page leaving the front. No-op.
	 */
	public static void onPause(Context context) {
	}
}
