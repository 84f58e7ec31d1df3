/*
 * Applies one page of the user's domains to MyDomainActivity. When there are rows, it hides the
 * overlay, sets scroll loading and the more-data flag, and appends the rows, clearing the old ones
 * first on refresh. When there are no rows, it shows an overlay and sets loginExpired on expiry
 * codes for MyDomainLoginClickListener. A failed request shows a network error.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.model.Response;

class MyDomainLoadCallback implements Callback {

	final MyDomainActivity activity;
	
	MyDomainLoadCallback(MyDomainActivity activity) {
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
				if (!(activity.response.getMaxpage() == 1 && activity.response.getData().size() < 10)) {
					activity.domainListView.enableScrollLoad();
				}
				else {
					activity.domainListView.disableScrollLoad();
				}
				// More data is reported until pageIndex equals maxpage; for example, pageIndex 2
				// with maxpage 3 keeps loading on.
				if (activity.pageIndex == activity.response.getMaxpage()) {
					activity.domainListView.setHasMoreData(false);
				}
				else {
					activity.domainListView.setHasMoreData(true);
				}
		        if (activity.refreshing) {
		        	activity.domainList.clear();
		        }		
		        activity.domainList.addAll(activity.response.getData());
				activity.domainAdapter.notifyDataSetChanged();
			}
			else {
				// return codes 110 and 111 mean the login has expired
				if (activity.response != null && (activity.response.getRet() == 110 || activity.response.getRet() == 111)) {
					
					activity.loginExpired = true;
					activity.loadingHelper.showWithMessage("登陆失效,点击重新登录");
				}
				else {
					activity.loadingHelper.showWithMessage("没有域名记录,请稍后再试！");
				}
			}
		}
		else {
			activity.loadingHelper.showWithMessage("网络连接失败,请稍后再试");
		}
	}
}
