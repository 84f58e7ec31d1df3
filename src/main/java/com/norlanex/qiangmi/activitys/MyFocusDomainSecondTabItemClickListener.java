/*
 * Opens the detail view for a tapped row in the tab 1 list, passing the jingjiaId of the bean at
 * that position in activeAdapter to openDetail.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.widget.AdapterView;

/**
 * 竞价中列表item单击
 * 
 */
class MyFocusDomainSecondTabItemClickListener implements
		AdapterView.OnItemClickListener {
	final MyFocusDomainActivity activity;

	MyFocusDomainSecondTabItemClickListener(MyFocusDomainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String jingjiaId = activity.activeAdapter.getBean(position).getJingjiaId();
		activity.openDetail(jingjiaId);
	}

}
