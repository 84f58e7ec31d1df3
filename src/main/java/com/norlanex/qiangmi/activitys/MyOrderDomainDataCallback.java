/*
 * Merges a page of results into the single order list, with values[0] as the success flag and
 * values[1] as the Response. A non-empty page hides the loading helper, sets scroll loading and
 * has-more state, then replaces or appends. An empty or missing page shows a login or no-records
 * message whatever the list already holds, and a failed call shows a network message.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.model.Response;

/**
 * 页面数据加载
 * 
 */
class MyOrderDomainDataCallback implements Callback {
	final MyOrderDomainActivity activity;

	MyOrderDomainDataCallback(MyOrderDomainActivity activity) {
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
				// A single page with fewer than 10 items turns scroll loading off, e.g. maxpage 1
				// with 7 items. Otherwise it is turned on, though the last-page check below can
				// turn it off again.
				if (activity.response.getMaxpage() == 1
						&& activity.response.getData().size() < 10) {
					activity.orderListView.disableScrollLoad();
				} else {
					activity.orderListView.enableScrollLoad();
				}

				// When pageIndex equals maxpage, e.g. both 2, scroll loading is off and has-more
				// is false.
				if (activity.pageIndex == activity.response.getMaxpage()) {
					activity.orderListView.disableScrollLoad();
					activity.orderListView.setHasMoreData(false);
				} else {
					activity.orderListView.setHasMoreData(true);
				}

				// refreshing is true after a pull refresh, so the list is replaced. On load more the
				// page is appended.
				if (activity.refreshing) {
					activity.orderList.clear();
				}
				activity.orderList.addAll(activity.response.getData());
				activity.orderAdapter.notifyDataSetChanged();

			} else {
				// 110、111 表示登录失效
				if (activity.response != null && (activity.response.getRet() == 110
						|| activity.response.getRet() == 111)) {
					activity.loginExpired = true;
					activity.loadingHelper.showWithMessage("登陆失效,点击重新登录");
				} else {
					activity.loadingHelper.showWithMessage("没有域名记录,请稍后再试！");
				}

			}
		} else {
			activity.loadingHelper
					.showWithMessage("网络连接失败,请稍后再试");
		}

	}

}
