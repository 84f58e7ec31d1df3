/*
 * Handles the reply to the question-detail request. It always closes the loading dialog first, and
 * only on success (params[0] true) stores the Response and asks the activity to render it.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.model.Response;

class MoreAskDetailLoadCallback implements Callback {

	final MoreAskDetailActivity activity;
	
	MoreAskDetailLoadCallback(MoreAskDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(Object... params) {
		
		activity.loadingDialog.dismiss();
		if ((Boolean)params[0]) {
			activity.response = (Response)params[1];
			activity.renderDetail();
		}
	}
	
}
