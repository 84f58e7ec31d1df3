/*
 * Shows the order screen's filter popup when the bound view is tapped, passing the window's decor
 * view to filterPop.show.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * @ClassName: DomainOrderPopupClick
 * @Description: 显示弹出框
 * 
 */
class DomainOrderPopupClick implements OnClickListener {

	final DomainOrderActivity activity;

	DomainOrderPopupClick(DomainOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.filterPop.show(activity.getWindow().getDecorView());

	}
}
