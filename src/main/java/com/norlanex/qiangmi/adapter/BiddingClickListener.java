/*
 * Opens BiddingDetaiActivity for one bidding row, passing the bean's id as the "id" extra. It
 * starts the activity through the context held by the adapter that created it.
 */
package com.norlanex.qiangmi.adapter;

import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.activitys.BiddingDetaiActivity;
import com.norlanex.qiangmi.model.BiddingBean;

class BiddingClickListener implements View.OnClickListener {
	private final BiddingBean bean;
	final BiddingAdapter adapter;

	BiddingClickListener(BiddingAdapter biddingAdapter, BiddingBean currentBean) {
		this.adapter = biddingAdapter;
		this.bean = currentBean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, BiddingDetaiActivity.class);
		intent.putExtra("id", bean.getId());
		adapter.context.startActivity(intent);
	}
}
