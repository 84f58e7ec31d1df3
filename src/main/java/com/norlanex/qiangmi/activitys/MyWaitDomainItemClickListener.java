/*
 * Opens the detail view for a tapped row, passing the id of the bean at that position in the
 * activity's adapter to openDetail.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.widget.AdapterView;

/**
 * 我要去竞价列表item单击
 * 
 */
class MyWaitDomainItemClickListener implements
		AdapterView.OnItemClickListener {
	final MyWaitDomainActivity activity;

	MyWaitDomainItemClickListener(MyWaitDomainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String itemId = activity.adapter.getBean(position).getId();
		activity.openDetail(itemId);
	}

}
