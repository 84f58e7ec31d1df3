/*
 * Opens the wallet screen when clicked, and sends the user to login instead when the shared
 * HomeActivity.isLoggedIn flag is false.
 */
package com.norlanex.qiangmi.home;

import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.activitys.HomeActivity;
import com.norlanex.qiangmi.activitys.WalletActivity;

/**
 * 钱包
 *
 */
class WalletClickListener implements View.OnClickListener {
	final MoreFragment owner;
	WalletClickListener(MoreFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if(!HomeActivity.isLoggedIn){
			// The login flow is started through the owning MoreFragment.
			owner.gotoLogin();
		}else{
			Intent intent = new Intent(owner.getActivity(),WalletActivity.class);
			owner.getActivity().startActivity(intent);
		}
		
	}
}
