/*
 * Opens the detail view for a tapped row in the tab 0 list, passing the jingjiaId of the bean at
 * that position in allAdapter to openDetail.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.widget.AdapterView;

/**
 * 全部列表item单击
 * 
 */
class MyFocusDomainFirstTabItemClickListener implements
		AdapterView.OnItemClickListener {
	final MyFocusDomainActivity activity;

	MyFocusDomainFirstTabItemClickListener(MyFocusDomainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String jingjiaId = activity.allAdapter.getBean(position).getJingjiaId();
		activity.openDetail(jingjiaId);
	}

}
