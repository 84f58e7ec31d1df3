/*
 * Applies one page of question-list results to MoreAskListActivity. When there are rows, it hides
 * the overlay, sets the scroll-load and more-data flags, and appends the rows, clearing the old
 * ones first on refresh. When there are no rows, it shows an error overlay and sets loginExpired
 * on expiry codes, so MoreAskListLoginClickListener opens login instead of refreshing. A failed
 * request shows a network error.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.model.Response;

class MoreAskListLoadCallback implements Callback {
	
	final MoreAskListActivity activity;
	
	MoreAskListLoadCallback(MoreAskListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object... params) {
		
		if ((Boolean)params[0]) {
			activity.response = (Response)params[1];
			if (activity.response != null && activity.response.getData().size() > 0) {
				
				if (activity.loadingHelper.isShowing()) {
					activity.loadingHelper.hide();
				}
				// Scroll loading is turned off only when the server reports a single page with
				// fewer than ten rows. For example, maxpage 1 with 7 rows disables it, while
				// maxpage 1 with 10 rows keeps it on.
				if (!(activity.response.getMaxpage() == 1 && activity.response.getData().size() < 10)) {
					activity.pullListView.enableScrollLoad();
				}
				else {
					activity.pullListView.disableScrollLoad();
				}
				if (activity.pageIndex == activity.response.getMaxpage()) {
					activity.pullListView.setHasMoreData(false);
				}
				else {
					activity.pullListView.setHasMoreData(true);
				}
				// refreshing is set only by refresh, so the old rows are cleared before page 0 is
				// added.
				if (activity.refreshing) {
					activity.dataList.clear();		
				}
				activity.dataList.addAll(activity.response.getData());
				activity.adapter.notifyDataSetChanged();
			}
			else {
				// return codes 110 and 111 mean the login has expired
				if (activity.response != null && (activity.response.getRet() == 110 || activity.response.getRet() == 111)) {
					
					activity.loginExpired = true;
					activity.loadingHelper.showWithMessage("登陆失效,请重新登陆");
				}
				else {
					activity.loadingHelper.showWithMessage("获取数据失败,请稍后再试！");
				}
			}
		}
		else {
			activity.loadingHelper.showWithMessage("网络连接失败,请稍后再试");
		}
	}
	
}
