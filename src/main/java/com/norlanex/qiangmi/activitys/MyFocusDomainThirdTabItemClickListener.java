/*
 * Opens the detail view for a tapped row in the tab 2 list, passing the jingjiaId of the bean at
 * that position in endedAdapter to openDetail.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.widget.AdapterView;

/**
 * 已结束列表item单击
 * 
 */
class MyFocusDomainThirdTabItemClickListener implements
		AdapterView.OnItemClickListener {
	final MyFocusDomainActivity activity;

	MyFocusDomainThirdTabItemClickListener(MyFocusDomainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String jingjiaId = activity.endedAdapter.getBean(position).getJingjiaId();
		activity.openDetail(jingjiaId);
	}

}
