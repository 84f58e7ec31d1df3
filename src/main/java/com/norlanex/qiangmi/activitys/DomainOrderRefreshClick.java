/*
 * Retry action for the order list: it hides the data loader's message and calls refreshNow on the
 * list view.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

class DomainOrderRefreshClick implements OnClickListener {

	final DomainOrderActivity activity;

	DomainOrderRefreshClick(DomainOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dataLoader.hide();
		activity.listView.refreshNow();
	}
}
