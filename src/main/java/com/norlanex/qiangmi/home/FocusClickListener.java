/*
 * Opens the followed-domains screen from HomeFragment when the static HomeActivity.isLoggedIn flag
 * is true at tap time, and the login screen otherwise.
 */
package com.norlanex.qiangmi.home;

import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.activitys.HomeActivity;
import com.norlanex.qiangmi.activitys.LoginActivity;
import com.norlanex.qiangmi.activitys.MyFocusDomainActivity;

class FocusClickListener implements View.OnClickListener {

	final HomeFragment fragment;

	FocusClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if (!HomeActivity.isLoggedIn) {
			// Unlike MoreFragment.gotoLogin, no source extra is put on this login intent.
			final Intent intent = new Intent(this.fragment.getActivity(), LoginActivity.class);
			this.fragment.getActivity().startActivity(intent);
		} else {
			final Intent intent = new Intent(this.fragment.getActivity(), MyFocusDomainActivity.class);
			this.fragment.getActivity().startActivity(intent);
		}
	}
}
