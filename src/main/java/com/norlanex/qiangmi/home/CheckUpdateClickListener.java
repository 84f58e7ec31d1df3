/*
 * Starts an update check with visible progress when clicked, and keeps the UpdateChecker it
 * creates on the owning MoreFragment.
 */
package com.norlanex.qiangmi.home;

import android.view.View;

import com.norlanex.qiangmi.update.UpdateChecker;

/**
 * 检查更新
 * 
 */
class CheckUpdateClickListener implements View.OnClickListener {
	final MoreFragment owner;

	CheckUpdateClickListener(MoreFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if(owner.updateChecker != null) {
			owner.updateChecker = null;
		}
		// Each click builds a new checker bound to the host activity, and it takes the place of
		// whatever checker the fragment held before.
		owner.updateChecker = new UpdateChecker(owner.getActivity());
		owner.updateChecker.startUpdateWithProgress();
	}
}
