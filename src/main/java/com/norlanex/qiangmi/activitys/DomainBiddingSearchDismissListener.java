/*
 * Closes the search popup when its content area is tapped. The isShowing check means a tap on a
 * popup that is already closed does nothing.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;

class DomainBiddingSearchDismissListener implements View.OnClickListener  {
	
	final DomainBiddingSearchPopupListener parent;
	
	DomainBiddingSearchDismissListener(DomainBiddingSearchPopupListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View view) {
		if (parent.activity.popupWindow.isShowing()) {
			parent.activity.popupWindow.dismiss();
		}
	}

}
