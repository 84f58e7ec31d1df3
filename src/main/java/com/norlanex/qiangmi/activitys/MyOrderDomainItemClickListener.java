/*
 * Opens the detail view for a tapped order row, passing the domain string of the bean at that
 * position in orderAdapter to openDetail.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.widget.AdapterView;

/**
 * 预定域名列表item单击
 * 
 */
class MyOrderDomainItemClickListener implements
		AdapterView.OnItemClickListener {
	final MyOrderDomainActivity activity;

	MyOrderDomainItemClickListener(MyOrderDomainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String domain = activity.orderAdapter.getBean(position).getDomain();
		activity.openDetail(domain);
	}

}
