/*
 * Ticks HomeFragment's countdown once a second on a background thread and posts message 2 so the
 * handler redraws the digits, until HomeActivity.isActive turns false.
 */
package com.norlanex.qiangmi.home;

import com.norlanex.qiangmi.activitys.HomeActivity;

public class CountdownTask implements Runnable {

	final HomeFragment fragment;

	public CountdownTask(HomeFragment fragment) {

		this.fragment = fragment;

	}

	@Override
	public void run() {

		while (HomeActivity.isActive) {
            try {
                Thread.sleep(1000);
                this.fragment.tickCountdown();
                this.fragment.timerHandler.sendEmptyMessage(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
	}

}
