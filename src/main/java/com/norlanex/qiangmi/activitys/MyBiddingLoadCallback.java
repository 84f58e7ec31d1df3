/*
 * Applies a loaded page to whichever tab is current when the reply arrives: tab 0 fills
 * biddingList and tab 1 fills endedList, each using its own list view and pageIndex slot. The
 * loading overlay is hidden, and the list is marked as having no more data once its page index
 * equals maxpage. Rows are cleared first on refresh, and an empty page passes the return code to
 * showError. A null response changes nothing, and a failed request shows a network error.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.model.Response;

class MyBiddingLoadCallback implements Callback {

	final MyBiddingActivity activity;
	
	MyBiddingLoadCallback(MyBiddingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(Object... params) {

		if ((Boolean)params[0]) {
			activity.response = (Response)params[1];
			if (activity.response != null) {
				
				if (activity.loadingHelper.isShowing()) {
					activity.loadingHelper.hide();
				}
				if (activity.currentTab == 0) {
					if (activity.pageIndex[0] == activity.response.getMaxpage()) {
						activity.biddingListView.markNoMoreData();
						activity.biddingListView.setHasMoreData(false);
					}
					else {
						activity.biddingListView.setHasMoreData(true);
					}
			        // A refresh drops the earlier rows first.
			        if (activity.refreshing) {
			        	activity.biddingList.clear();
			        }		
			        if (activity.response.getData().size() > 0) {
			            activity.biddingList.addAll(activity.response.getData());
			        }
			        else {
					    // The adapter is still notified after showError, so a refresh that
					    // returned no rows shows an empty list.
					    activity.showError(activity.response.getRet());
			        }
					activity.biddingAdapter.notifyDataSetChanged();
				} else if (activity.currentTab == 1) {
					if (activity.pageIndex[1] == activity.response.getMaxpage()) {
						activity.endedListView.markNoMoreData();
						activity.endedListView.setHasMoreData(false);
					}
					else {
						activity.endedListView.setHasMoreData(true);
					}
			        if (activity.refreshing) {
			        	activity.endedList.clear();
			        }		
			        if (activity.response.getData().size() > 0) {
			            activity.endedList.addAll(activity.response.getData());	
			        }
			        else {
					    activity.showError(activity.response.getRet());
			        }
					activity.endedAdapter.notifyDataSetChanged();
				}

			}
		}
		else {
			activity.loadingHelper.showWithMessage("网络连接失败,请稍后再试");
		}
	}
	
}
