/*
 * Handles the order-list request result, where args[0] is the success flag and args[1] the
 * Response. A non-empty page sets the has-more flag and then replaces or extends items, depending
 * on refreshEnabled. An empty result or a failed request shows a message through dataLoader.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.model.Response;

/**
 * @ClassName: DomainOrderResponseHandler
 * @Description: 网络请求处理
 * 
 */
class DomainOrderResponseHandler implements Callback {

	final DomainOrderActivity activity;

	DomainOrderResponseHandler(DomainOrderActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onResult(Object... args) {

		boolean success = (Boolean) args[0];

		if (success) {
			activity.response = (Response) args[1];
			// 有数据
			if (activity.response != null && activity.response.getData().size() > 0) {
				if (activity.dataLoader.isShowing()) {
					activity.dataLoader.hide();
				}

				// Only an exact match ends paging. Example: with maxpage 3, pageIndex 3 turns off
				// more data, and any other index keeps it on.
				if (activity.pageIndex == activity.response.getMaxpage()) {
					activity.listView.setHasMoreData(false);
				} else {
					activity.listView.setHasMoreData(true);
				}

				// The clear runs before addAll, so a refresh replaces the rows instead of
				// appending to them.
				if (activity.refreshEnabled) {
					activity.items.clear();
				}

				activity.items.addAll(activity.response.getData());
				activity.adapter.notifyDataSetChanged();

			} else {// 数据为空
				// An empty refresh clears the old rows and shows the message; an empty next
				// page leaves the list as is.
				if (activity.refreshEnabled || activity.items.size() == 0) {
					activity.items.clear();
					activity.adapter.notifyDataSetChanged();
					activity.dataLoader.showWithMessage("没有域名记录,请稍后再试！");
				}
			}
		} else {
			activity.dataLoader.showWithMessage("网络连接失败,请稍后再试！");
		}

	}
}
