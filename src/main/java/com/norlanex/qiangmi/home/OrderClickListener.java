/*
 * Opens the domain order screen from HomeFragment when the bound view is tapped; it holds only the
 * fragment and keeps no state.
 */
package com.norlanex.qiangmi.home;

import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.activitys.DomainOrderActivity;

class OrderClickListener implements View.OnClickListener {

	final HomeFragment fragment;

	OrderClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		final Intent intent = new Intent(this.fragment.getActivity(), DomainOrderActivity.class);
		this.fragment.getActivity().startActivity(intent);
	}

}
