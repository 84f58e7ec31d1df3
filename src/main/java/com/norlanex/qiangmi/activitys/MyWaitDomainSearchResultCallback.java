package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.model.Response;

/**
 * Handles a search of the waiting list: the popup closes in every case, but the list is
 * replaced only on success.
 */
class MyWaitDomainSearchResultCallback implements Callback {

	final MyWaitDomainActivity outer;
	
	MyWaitDomainSearchResultCallback(MyWaitDomainActivity outer){
		this.outer = outer;
	}
	@Override
	public void onResult(Object... param) {
		// Assumes the popup exists, because it is created before any search is sent.
		if (outer.popupWindow.isShowing())
			outer.popupWindow.dismiss();
		if ((Boolean) param[0]) {
			outer.response = (Response) param[1];
			// Clear before adding so the reload replaces the rows rather than appending to them.
			outer.domains.clear();
			// Unlike the paged callback, there is no empty-data message; an empty result just
			// empties the list.
			outer.domains.addAll(outer.response.getData());
			outer.adapter.notifyDataSetChanged();
		}
	}
}
