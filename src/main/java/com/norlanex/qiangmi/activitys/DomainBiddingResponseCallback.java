/*
 * Applies a domain-bidding page reply to the activity, reading result[0] as the success flag and
 * result[1] as the Response. A non-empty page hides the loader, sets the scroll-loading and
 * more-data flags, and either replaces or appends items depending on refreshEnabled.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.model.Response;

class DomainBiddingResponseCallback implements Callback {

	final DomainBiddingActivity activity;

	DomainBiddingResponseCallback(DomainBiddingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object... result) {
		boolean success = (Boolean) result[0];
		if (success) {
			activity.response = (Response) result[1];
			if (activity.response != null
					&& activity.response.getData().size() > 0) {
				if (activity.dataLoader.isShowing()) {
					activity.dataLoader.hide();
				}
				// Only one page holding fewer than 10 rows turns scroll loading off; maxpage 1
				// with 4 rows disables it, and maxpage 2 keeps it on.
				if (activity.response.getMaxpage() == 1
						&& activity.response.getData().size() < 10) {
					activity.listView.disableScrollLoad();
				} else {
					activity.listView.enableScrollLoad();
				}
				// The page counter matching maxpage, for example 5 of 5, tells the list there is
				// nothing more to fetch.
				if (activity.pageIndex == activity.response.getMaxpage()) {
					activity.listView.setHasMoreData(false);
				} else {
					activity.listView.setHasMoreData(true);
				}
				if (activity.refreshEnabled) {
					activity.items.clear();
				}
				activity.items.addAll(activity.response.getData());
				activity.adapter.notifyDataSetChanged();
			} else if (activity.refreshEnabled || activity.items.size() == 0) {
				// An empty refresh clears the old rows; an empty next page leaves them.
				activity.items.clear();
				activity.adapter.notifyDataSetChanged();
				activity.dataLoader.showWithMessage("没有域名记录,请稍后再试！");
			}
		} else {
			// A failed request leaves the items untouched and only shows the network message.
			activity.dataLoader.showWithMessage("网络连接失败,请稍后再试");
		}
	}
}
