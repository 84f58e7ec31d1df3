package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.model.Response;

/**
 * Handles one page of the waiting list; param[0] is the success flag and param[1] the Response.
 */
class MyWaitDomainDataCallback implements Callback {

	/**
	 * Activity whose list, adapter, paging fields and loader this callback updates.
	 */
	final MyWaitDomainActivity outer;
	
	MyWaitDomainDataCallback(MyWaitDomainActivity outer){
		this.outer = outer;
	}
	@Override
	public void onResult(Object... param) {
		if ((Boolean) param[0]) {
			// Stored even when null or empty, so the activity always holds the latest reply.
			outer.response = (Response) param[1];
			// 有数据
			if (outer.response != null && outer.response.getData().size() > 0) {
				// If the listview is loading data, stop it
				if (outer.domainLoader.isShowing())
					outer.domainLoader.hide();

				// Reaching the last page turns off further load-more requests; any other page
				// keeps them enabled.
				if ((outer.pageIndex == outer.response.getMaxpage())) {
					// The last page both marks the list as finished and clears the has-more flag.
					outer.domainList.markNoMoreData();
					outer.domainList.setHasMoreData(false);
				} else {
					// 加载下一页使用
					outer.domainList
							.setHasMoreData(true);
				}

				// A pull-to-refresh starts from page 0, so old rows are dropped before this page
				// is added.
				if (outer.refreshing)
					outer.domains.clear();
				
				outer.domains.addAll(outer.response.getData());
				outer.adapter.notifyDataSetChanged();
			} else {
				// An empty refresh clears the old rows; an empty next page leaves them.
				if (outer.refreshing) {
					outer.domains.clear();
					outer.adapter.notifyDataSetChanged();
				}
				// Return codes 110 and 111 mean the login has expired.
				if (outer.response != null && (outer.response.getRet() == 110
						|| outer.response.getRet() == 111)){
					// This callback never clears the flag.
					outer.loginExpired = true;
					outer.domainLoader.showWithMessage("登陆失效,请重新登陆");
				} else
					outer.domainLoader.showWithMessage("没有域名记录,请稍后再试！");
			}
		} else { // 网络连接失败
			// A network failure keeps the current rows and the refreshing flag unchanged.
			outer.domainLoader.showWithMessage("网络连接失败,请稍后再试");
		}
	}
}
