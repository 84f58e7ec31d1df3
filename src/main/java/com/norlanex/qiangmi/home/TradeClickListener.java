/*
 * Opens the domain trade screen from HomeFragment when the bound view is tapped; it holds only the
 * fragment and keeps no state.
 */
package com.norlanex.qiangmi.home;

import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.activitys.DomainTradeActivity;

class TradeClickListener implements View.OnClickListener {

	final HomeFragment fragment;

	TradeClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		final Intent intent = new Intent(this.fragment.getActivity(), DomainTradeActivity.class);
		this.fragment.getActivity().startActivity(intent);
	}
}
