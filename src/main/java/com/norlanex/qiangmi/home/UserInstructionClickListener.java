/*
 * Opens WebActivity on the user instructions page bundled in the app's assets, passing the title,
 * a local flag and the asset URL as extras.
 */
package com.norlanex.qiangmi.home;

import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.activitys.WebActivity;

/**
 * 用户须知
 *
 */
class UserInstructionClickListener implements View.OnClickListener {
	final MoreFragment owner;
	UserInstructionClickListener(MoreFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.getActivity(),WebActivity.class);
		intent.putExtra("title", "用户须知");
		// Marks the URL as a local file that is loaded from the app's own assets.
		intent.putExtra("islocal", true);
		intent.putExtra("url", "file:///android_asset/UserInstruction.html");
		owner.getActivity().startActivity(intent);
	}
}
