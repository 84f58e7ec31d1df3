/*
 * Closes the waiting-list search popup owned by the activity, and does nothing if it is already
 * hidden.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;

/**
 * 弹出窗口关闭按钮点击
 */
class DismissDialogClickListener implements View.OnClickListener {

	final MyWaitDomainSearchPopupClickListener outer;

	DismissDialogClickListener(MyWaitDomainSearchPopupClickListener outer){
		this.outer = outer;
	}
	@Override
	public void onClick(View v) {
		if (outer.activity.popupWindow.isShowing())
			outer.activity.popupWindow.dismiss();
	}
	
}
