/*
 * Moves the splash screen on: message 1000 opens the guide, 1001 opens home, and other codes only
 * reach the base handler.
 */
package com.norlanex.qiangmi.activitys;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
	final SplashActivity outer;
	
	SplashHandler(SplashActivity outer){
		this.outer = outer;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000: // 进入引导页
			outer.goGuide();
			break;
		case 1001: // 进入首页
			outer.goHome();
			break;
		}

		super.handleMessage(msg);
	}
}
