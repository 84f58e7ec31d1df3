/*
 * Opens the about-us screen when its view is clicked by starting AboutUsActivity from the activity
 * that hosts the owning MoreFragment.
 */
package com.norlanex.qiangmi.home;

import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.activitys.AboutUsActivity;

/**
 * 关于我们
 *
 */
class AboutUsClickListener implements View.OnClickListener {
	final MoreFragment owner;
	AboutUsClickListener(MoreFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.getActivity(),AboutUsActivity.class);
		owner.getActivity().startActivity(intent);
	}
}
