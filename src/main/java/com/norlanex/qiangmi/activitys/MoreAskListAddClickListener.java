/*
 * Click handler for the add button on the question list: each click starts MoreAskActivity, where
 * a new question is written, without expecting a result back.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class MoreAskListAddClickListener implements OnClickListener {

	final MoreAskListActivity activity;
	
	MoreAskListAddClickListener(MoreAskListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, MoreAskActivity.class);
		activity.startActivity(intent);
	}
	
}
