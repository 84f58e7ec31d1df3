/*
 * Opens the user's question list when clicked, but sends the user to login first when the shared
 * HomeActivity.isLoggedIn flag is false.
 */
package com.norlanex.qiangmi.home;

import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.activitys.HomeActivity;
import com.norlanex.qiangmi.activitys.MoreAskListActivity;

/**
 * 我的提问
 *
 */
class MoreAskClickListener implements View.OnClickListener {
	final MoreFragment owner;
	MoreAskClickListener(MoreFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if(!HomeActivity.isLoggedIn){
			// The login flow is started through the owning MoreFragment.
			owner.gotoLogin();
		}else{
			Intent intent = new Intent(owner.getActivity(),MoreAskListActivity.class);
			owner.getActivity().startActivity(intent);
		}
		
	}
}
