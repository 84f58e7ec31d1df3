/*
 * Opens the search screen from HomeFragment when the bound view is tapped; it holds only the
 * fragment and keeps no state.
 */
package com.norlanex.qiangmi.home;

import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.activitys.SearchActivity;

class SearchClickListener implements View.OnClickListener {

	final HomeFragment fragment;

	SearchClickListener(HomeFragment fragment) {

		this.fragment = fragment;

	}

	@Override
	public void onClick(View view) {

		Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
		fragment.getActivity().startActivity(intent);
	}
}
