/*
 * Shows the biddingPop popup anchored to the window's decor view, which is the root view of the
 * whole activity window.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

class MyBiddingPopupClickListener implements OnClickListener {

	final MyBiddingActivity activity;
	
	MyBiddingPopupClickListener(MyBiddingActivity activity){
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {	
		activity.biddingPop.show(activity.getWindow().getDecorView());
    }
	
}
