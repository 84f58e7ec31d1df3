/*
 * Stores the login-state result from args[0] in the static HomeActivity.isLoggedIn flag. A null
 * args[0] throws when it is unboxed.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;

class HomeLoginStateCallback implements Callback {

	final HomeActivity activity;

	HomeLoginStateCallback(HomeActivity activity) {
		this.activity = activity;
	}

	public void onResult(Object[] args) {
		if (((Boolean) args[0]).booleanValue()) {
			HomeActivity.isLoggedIn = true;
		} else
			HomeActivity.isLoggedIn = false;
	}
}
