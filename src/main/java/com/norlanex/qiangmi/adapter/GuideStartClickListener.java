/*
 * Handles the guide's start button: it marks the first run as done and then opens the home screen,
 * in that order, through the owning GuidePagerAdapter.
 */
package com.norlanex.qiangmi.adapter;

import android.view.View;

class GuideStartClickListener implements View.OnClickListener {
	final GuidePagerAdapter adapter;
	GuideStartClickListener(GuidePagerAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		adapter.markFirstRunDone();
		adapter.launchHome();
	}
}
