/*
 * Opens the bidding detail screen for a tapped row. The row's bean is looked up in the adapter by
 * position, and its id travels to BiddingDetaiActivity under the "id" extra.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DomainBiddingItemClickListener implements AdapterView.OnItemClickListener {

	final DomainBiddingActivity activity;

	DomainBiddingItemClickListener(DomainBiddingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView adapterView, final View view,
			final int position, final long id) {
		String selectedId = activity.adapter.getBean(position).getId();
		Intent intent = new Intent(activity, BiddingDetaiActivity.class);
		intent.putExtra("id", selectedId);
		activity.startActivity(intent);
	}
}
