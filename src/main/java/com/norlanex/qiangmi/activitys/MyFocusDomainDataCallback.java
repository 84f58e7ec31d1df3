/*
 * Takes the result of a page load for the followed-domains screen and merges it into the list of
 * the current tab, with currentTab 0, 1 and 2 choosing the all, active and ended lists. values[0]
 * is the success flag and values[1] the Response. A non-empty page hides the loading helper, sets
 * the tab's has-more state and replaces or appends the list. An empty or missing page shows a
 * message only when that tab's list is still empty. A failed call shows a network message.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.model.Response;

/**
 * 页面数据加载
 * 
 */
class MyFocusDomainDataCallback implements Callback {
	final MyFocusDomainActivity activity;

	MyFocusDomainDataCallback(MyFocusDomainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object... values) {
		if ((Boolean) values[0]) {
			activity.response = (Response) values[1];

			if (activity.response != null
					&& activity.response.getData().size() > 0) {

				if (activity.loadingHelper.isShowing()) {
					activity.loadingHelper.hide();
				}
				if (activity.currentTab == 0) {

					// The last page is reached when the activity's pageIndex equals maxpage from
					// the response; e.g. pageIndex 3 with maxpage 3 turns scroll loading off. This
					// callback reads pageIndex but never changes it.
					if (activity.pageIndex == activity.response.getMaxpage()) {
						 activity.allListView.disableScrollLoad();
						 activity.allListView.setHasMoreData(false);
					} else {
						activity.allListView.setHasMoreData(true);
					}
					 // refreshing is true after a pull refresh, so the page replaces the list. On load
					 // more it is false and the page is appended.
					 if(activity.refreshing) {
						 activity.allList.clear();
						 }
					activity.allList.addAll(activity.response.getData());
					activity.allAdapter.notifyDataSetChanged();

				} else if (activity.currentTab == 1) {
					 if (activity.pageIndex == activity.response.getMaxpage()) {
						 activity.activeListView.disableScrollLoad();
						 activity.activeListView.setHasMoreData(false);
						 } else {
						 activity.activeListView.setHasMoreData(true);
						 }
					 if(activity.refreshing) {
						 activity.activeList.clear();
						 }
					activity.activeList.addAll(activity.response.getData());
					activity.activeAdapter.notifyDataSetChanged();

				} else if (activity.currentTab == 2) {
					 if (activity.pageIndex == activity.response.getMaxpage()) {
						 activity.endedListView.disableScrollLoad();
						 activity.endedListView.setHasMoreData(false);
						 } else {
						 activity.endedListView.setHasMoreData(true);
						 }
					 if(activity.refreshing) {
						 activity.endedList.clear();
						 }
					activity.endedList.addAll(activity.response.getData());
					activity.endedAdapter.notifyDataSetChanged();
				}

			} else {

				// 当前列表已有数据时不显示提示
				boolean empty = true;
				// Only the current tab's list is checked, so an empty page on one tab says nothing
				// about the other two.
				if (activity.currentTab == 0) {
					if (activity.allList.size() > 0) {
						empty = false;
					}
				} else if (activity.currentTab == 1) {
					if (activity.activeList.size() > 0) {
						empty = false;
					}
				} else if (activity.currentTab == 2) {
					if (activity.endedList.size() > 0) {
						empty = false;
					}
				}
				// When the list already has items, an empty page leaves them shown with no
				// message, so loading past the end is silent.
				if (empty) {
					// 110、111 表示登录失效
					if (activity.response != null && (activity.response.getRet() == 110
							|| activity.response.getRet() == 111)) {
						// loginExpired makes the next click on the loading message open login
						// instead of reloading.
						activity.loginExpired = true;
						activity.loadingHelper
								.showWithMessage("登录失效,点击重新登录");

					} else {
						activity.loadingHelper
								.showWithMessage("没有域名记录,请稍后再试！");
					}
				}

			}
		} else {
			// A failed call shows this message even when the current list already holds items.
			activity.loadingHelper
					.showWithMessage("网络连接失败,请稍后再试");
		}

	}

}
