/*
 * Resets the type selector button's right-hand arrow to the down icon whenever the type popup is
 * dismissed, by whatever route.
 */
package com.norlanex.qiangmi.activitys;

import android.widget.PopupWindow.OnDismissListener;

import com.norlanex.qiangmi.R;

class MoreAskPopupDismissListener implements OnDismissListener {
	
	final MoreAskActivity activity;
	
	MoreAskPopupDismissListener(MoreAskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		
		activity.showPopButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wallet_icon_arrow_blue_down, 0);
	}
	
}
