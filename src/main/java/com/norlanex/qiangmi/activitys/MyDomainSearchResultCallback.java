/*
 * Handles a domain search reply. The search popup is dismissed first in every case; then, on
 * success, the list is replaced with the result rows rather than appended to.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.model.Response;

class MyDomainSearchResultCallback implements Callback {

	final MyDomainActivity activity;
	
	MyDomainSearchResultCallback(MyDomainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(Object... params) {
	    
		if (activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
		if ((Boolean)params[0]) {
			activity.response = (Response)params[1];
			activity.domainList.clear();
			activity.domainList.addAll(activity.response.getData());
			activity.domainAdapter.notifyDataSetChanged();
		}
	}
	
}
