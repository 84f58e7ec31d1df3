/*
 * Dismisses the activity's search popup when the popup's content area is clicked, and does nothing
 * if the popup is not showing.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;

/**
 * 消失弹窗
 */

class MyFocusDomainPopupDismissListener implements
		View.OnClickListener {
	final MyFocusDomainSearchPopupClickListener owner;

	MyFocusDomainPopupDismissListener(
			MyFocusDomainSearchPopupClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.activity.popupWindow.isShowing()) {
			owner.activity.popupWindow.dismiss();
		}

	}
}
