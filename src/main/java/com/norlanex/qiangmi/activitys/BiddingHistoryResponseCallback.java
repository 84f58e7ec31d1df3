/*
 * Handles the reply to a bidding-history page request, reading result[0] as the success flag and
 * result[1] as a Response. A non-empty page hides the refresh helper, sets the list's
 * scroll-loading and more-data flags from the page count, merges the rows into records and
 * notifies the adapter. A null or empty page, or a failed request, shows a message instead.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.model.Response;

class BiddingHistoryResponseCallback implements Callback {

	final BiddingHostoryActivity activity;

	BiddingHistoryResponseCallback(BiddingHostoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object... result) {
		boolean success = (Boolean) result[0];
		if (success) {
			activity.response = (Response) result[1];
			if (activity.response != null
					&& activity.response.getData().size() > 0) {
				if (activity.refreshHelper.isShowing()) {
					activity.refreshHelper.hide();
				}
				// Scroll loading is turned off only when there is a single page with fewer than 10
				// rows; maxpage 1 with 7 rows disables it, while maxpage 1 with 12 rows keeps it
				// on.
				if (activity.response.getMaxpage() == 1
						&& activity.response.getData().size() < 10) {
					activity.listView.disableScrollLoad();
				} else {
					activity.listView.enableScrollLoad();
				}
				// With pageIndex 3 and maxpage 3 the list reports no more data; any other pair
				// leaves more data enabled.
				if (activity.pageIndex == activity.response.getMaxpage()) {
					activity.listView.setHasMoreData(false);
				} else {
					activity.listView.setHasMoreData(true);
				}
				// Refresh sets refreshing, so a refresh replaces rows and a next page appends.
				if (activity.refreshing) {
					activity.records.clear();
				}
				activity.records.addAll(activity.response.getData());
				activity.adapter.notifyDataSetChanged();
			} else {
				activity.refreshHelper.showWithMessage("获取数据失败,请稍后再试！");
			}
		} else {
			activity.refreshHelper.showWithMessage("网络连接失败,请稍后再试");
		}
	}
}
