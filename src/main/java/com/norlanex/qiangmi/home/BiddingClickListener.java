/*
 * Opens the domain bidding screen from HomeFragment when the bound view is tapped; it holds only
 * the fragment and keeps no state of its own.
 */
package com.norlanex.qiangmi.home;

import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.activitys.DomainBiddingActivity;

class BiddingClickListener implements View.OnClickListener {

	final HomeFragment fragment;

	BiddingClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		final Intent intent = new Intent(this.fragment.getActivity(), DomainBiddingActivity.class);
		this.fragment.getActivity().startActivity(intent);
	}
}
