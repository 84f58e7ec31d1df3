/*
 * Handles a domain search result. It first dismisses the popup, on failure as well, then on
 * success replaces the current tab's list with the returned data.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.model.Response;

/**
 * 搜索结果
 * 
 */
class MyFocusDomainSearchResultCallback implements Callback {
	final MyFocusDomainActivity activity;

	MyFocusDomainSearchResultCallback(MyFocusDomainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object... values) {
		if (activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
		// A failed search shows no message and leaves the lists as they were.
		if ((Boolean) values[0]) {

			activity.response = (Response) values[1];

			// Unlike the page-load callback, this leaves the has-more state and the loading helper
			// alone. An empty result clears the tab's list.
			switch (activity.currentTab) {

			case 0:
				activity.allList.clear();
				activity.allList.addAll(activity.response.getData());
				activity.allAdapter.notifyDataSetChanged();
				break;

			case 1:
				activity.activeList.clear();
				activity.activeList.addAll(activity.response.getData());
				activity.activeAdapter.notifyDataSetChanged();
				break;
			case 2:
				activity.endedList.clear();
				activity.endedList.addAll(activity.response.getData());
				activity.endedAdapter.notifyDataSetChanged();
				break;
			}
		}

	}

}
