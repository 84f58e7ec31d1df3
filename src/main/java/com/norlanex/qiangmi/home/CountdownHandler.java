/*
 * Dispatches timer messages for HomeFragment on the handler's thread: 1 shows the countdown and
 * starts a CountdownTask thread, 2 redraws hours, minutes and seconds, and 3 forces a first-page
 * reload.
 */
package com.norlanex.qiangmi.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CountdownHandler extends Handler {

	final HomeFragment fragment;

	CountdownHandler(HomeFragment fragment) {

		this.fragment = fragment;

	}

	@Override
	public void handleMessage(Message message) {

		if (message.what == 1) {

			this.fragment.followCountLayout.setVisibility(View.VISIBLE);

			// Each message 1 starts a fresh thread, which runs while HomeActivity.isActive is
			// true.
			this.fragment.refreshThread = new Thread(new CountdownTask(this.fragment));
			this.fragment.refreshThread.start();

		} else if (message.what == 2) {

			this.fragment.hourText.setText(this.fragment.formatTime(this.fragment.countHours));
			this.fragment.minuteText.setText(this.fragment.formatTime(this.fragment.countMinutes));
			this.fragment.secondText.setText(this.fragment.formatTime(this.fragment.countSeconds));

		} else if (message.what == 3) {
			this.fragment.firstLoad = true;
			this.fragment.loadPageData();
		}

	}
}
