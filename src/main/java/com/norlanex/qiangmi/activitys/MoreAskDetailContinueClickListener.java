/*
 * Opens the feedback form as a follow-up to the question shown on the detail screen. It passes
 * that screen's askId as the "id" extra, along with a title, a hint and a back flag, and waits for
 * a result.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class MoreAskDetailContinueClickListener implements OnClickListener {

	final MoreAskDetailActivity activity;
	
	MoreAskDetailContinueClickListener(MoreAskDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(activity, MoreFreeBackActivity.class);
		intent.putExtra("title", "继续提问");
		intent.putExtra("hit", "请输入问题描述");
		intent.putExtra("back", true);
		intent.putExtra("id", activity.askId);
		// The reply comes back to the detail activity under request code 100.
		activity.startActivityForResult(intent, 100);
	}
	
}
