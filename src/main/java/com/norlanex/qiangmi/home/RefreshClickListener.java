/*
 * Retry action for HomeFragment: hides the loading view and asks the list to refresh at once.
 */
package com.norlanex.qiangmi.home;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	final HomeFragment fragment;

	RefreshClickListener(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.loadingHelper.hide();
		this.fragment.listView.refreshNow();
	}
}
