/*
 * Closes the order screen's popup with its dismissal animation, but only while it is showing.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {

	final OrderDetailActivity outer;
	DismissPopupClickListener(OrderDetailActivity outer){
		this.outer = outer;
	}
	
	@Override
	public void onClick(View v) {
		if (outer.popup.isShowing()) {
			outer.popup.dismissWithAnimation();
		}
	}
}
