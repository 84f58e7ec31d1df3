/*
 * Closes the search popup when its content area is tapped, checking isShowing first so a popup
 * that is already closed is left alone.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

class MyDomainSearchContentClickListener implements OnClickListener {

	final MyDomainTitleIconClickListener owner;
	
	MyDomainSearchContentClickListener(MyDomainTitleIconClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {

		if (owner.activity.popupWindow.isShowing()) {
			owner.activity.popupWindow.dismiss();
		}
	}
	
}
