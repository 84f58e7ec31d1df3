/*
 * Dismisses the order search popup when its content area is clicked, and does nothing if the popup
 * is not showing.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;

/**
 * 消失弹窗
 */

class MyOrderDomainPopupDismissListener implements
		View.OnClickListener {
	final MyOrderDomainSearchPopupClickListener owner;

	MyOrderDomainPopupDismissListener(
			MyOrderDomainSearchPopupClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.activity.popupWindow.isShowing()) {
			owner.activity.popupWindow.dismiss();
		}
	}
}
