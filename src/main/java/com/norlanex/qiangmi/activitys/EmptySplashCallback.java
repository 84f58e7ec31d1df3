/*
 * A splash screen callback that ignores every result it receives.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;

class EmptySplashCallback implements Callback {
	final SplashActivity outer;
	EmptySplashCallback(SplashActivity outer){
		this.outer = outer;
	}

	@Override
	public void onResult(Object... param) {
	}
}
