/*
 * One instance is built for each item in the question-type popup, holding that item's position. A
 * click stores the position as askType and copies the item's text onto the selector button. If the
 * popup is open, it also closes the popup and resets the arrow to point down.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.norlanex.qiangmi.R;

class MoreAskTypeItemClickListener implements OnClickListener {

	final MoreAskActivity activity;
	
	private int position;
	
	MoreAskTypeItemClickListener(MoreAskActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		
		activity.askType = position;
		activity.showPopButton.setText(((TextView)view).getText().toString());
		if (activity.popupWindow.isShowing()) {
			activity.showPopButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wallet_icon_arrow_blue_down, 0);
			activity.popupWindow.dismiss();
		}
	}
	
}
