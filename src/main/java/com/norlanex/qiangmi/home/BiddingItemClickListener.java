/*
 * Opens the bidding detail screen for a tapped list row, passing the id of the matching bean from
 * HomeFragment's adapter as the id extra.
 */
package com.norlanex.qiangmi.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norlanex.qiangmi.activitys.BiddingDetaiActivity;

class BiddingItemClickListener implements AdapterView.OnItemClickListener {

	final HomeFragment fragment;

	BiddingItemClickListener(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		final Intent intent = new Intent(this.fragment.getActivity(), BiddingDetaiActivity.class);
		// position is shifted by one for the list header
		intent.putExtra("id", this.fragment.listAdapter.getBean(position - 1).getId());
		this.fragment.getActivity().startActivity(intent);
	}
}
