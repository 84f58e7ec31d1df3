/*
 * Handles a tap on a row in the fourth recommendation tab by opening OrderDetailActivity with that
 * row's domain as the "name" extra.
 */
package com.norlanex.qiangmi.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norlanex.qiangmi.activitys.OrderDetailActivity;

/**
 * 第四个tab的列表item点击事件
 * 
 */
class FourthListItemClickListener implements AdapterView.OnItemClickListener {
	final RecommendFragment owner;

	FourthListItemClickListener(RecommendFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(owner.getActivity(),
				OrderDetailActivity.class);
		// The tapped position goes unchanged to adapter4.getBean, so it is used as an index into
		// the fourth tab's own rows.
		intent.putExtra("name", owner.adapter4.getBean(position).getDomain());
		owner.getActivity().startActivity(intent);
	}
}
