/*
 * Handles the freeze detail list result, where args[0] is the success flag and args[1] the
 * Response. A non-empty page sets scroll loading and the has-more flag, then replaces or extends
 * items. An empty page either marks the login as expired or shows a load error. A failed request
 * shows a network message.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.model.Response;

/**
 * @ClassName: FreezeBailDetailResponseHandler
 * @Description: 网络请求数据处理
 * 
 */
class FreezeBailDetailResponseHandler implements Callback {

	final FreezeBailDetailActivity activity;

	FreezeBailDetailResponseHandler(FreezeBailDetailActivity activity) {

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

				// Scroll loading is turned off only when the server reports a single page with
				// fewer than ten rows. Example: maxpage 1 with 7 rows disables it, while maxpage 1
				// with 10 rows keeps it on.
				if (activity.response.getMaxpage() == 1 && activity.response.getData().size() < 10) {
					// 上拉
					activity.listView.disableScrollLoad();
				} else {
					activity.listView.enableScrollLoad();
				}
				// 尾页的时候
				if (activity.pageIndex == activity.response.getMaxpage()) {
					activity.listView.setHasMoreData(false);
				} else {
					activity.listView.setHasMoreData(true);
				}

				if (activity.refreshing) {
					activity.items.clear();
				}

				activity.items.addAll(activity.response.getData());
				activity.adapter.notifyDataSetChanged();

			} else {

				// Ret codes 110 and 111 are treated as expired login.
				if (activity.response != null && (activity.response.getRet() == 110 || activity.response.getRet() == 111)) {
					// This flag makes FreezeBailDetailLoginClick open the login screen on the next
					// tap instead of reloading the list.
					activity.loginExpired = true;
					
					activity.dataLoader.showWithMessage("登陆失效,请重新登陆");
				} else {
					activity.dataLoader.showWithMessage("获取数据失败,请稍后再试！");
				}
			}
		} else {
			activity.dataLoader.showWithMessage("网络连接失败,请稍后再试");
		}
	}
}
