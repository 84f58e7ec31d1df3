/*
 * Opens the full-screen filter popup. The popup is created on the first tap and reused afterwards.
 * Its height is the screen height minus the status bar, and it is shown centred with the
 * status-bar height as its y offset.
 */
package com.norlanex.qiangmi.activitys;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.norlanex.qiangmi.definedview.TransparentPop;
import com.norlanex.qiangmi.utils.ScreenUtils;

class DomainTradePopupOpenClick implements OnClickListener {

	final DomainTradeActivity activity;

	DomainTradePopupOpenClick(DomainTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The popup is kept in tradePopup, where DomainTradeFilterClick can later dismiss it.
		// Touch dismissal is enabled only when the popup is built.
		if (activity.tradePopup == null) {
			activity.tradePopup = new TransparentPop(ScreenUtils.getScreenWidth(activity),
					ScreenUtils.getScreenHeight(activity) - ScreenUtils.getStatusBarHeight(activity), activity, 1,
					activity);
			activity.tradePopup.enableTouchDismiss(true);
		}
		activity.tradePopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, ScreenUtils.getStatusBarHeight(activity));
	}
}
