package com.norlanex.qiangmi.home;

import android.view.View;

import com.norlanex.qiangmi.update.UpdateChecker;

/**
 * 检查更新
 * 
 */
class ShowPopClickListener implements View.OnClickListener {
	final MoreFragment owner;

	ShowPopClickListener(MoreFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if(owner.preferences != null) {
			owner.preferences = null;
		}
		// A new checker is created on each click and replaces the previous one held by the owner.
		owner.preferences = new UpdateChecker(owner.getActivity());
		owner.preferences.startUpdateWithProgress();
	}
}
