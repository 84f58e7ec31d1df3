package com.norlanex.qiangmi.home;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.model.Response;

/**
 * Handles a page of the home list; args[0] is a success flag, args[1] the Response.
 */
class ListDataCallback implements Callback {

	final HomeFragment fragment;

	ListDataCallback(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}

	@Override
	public void onResult(Object... args) {

		boolean result = (Boolean) args[0];

		if (result) {

			this.fragment.listResponse = (Response) args[1];

			// A null response or an empty page leaves the list and the loading view unchanged.
			if (this.fragment.listResponse != null && this.fragment.listResponse.getData().size() > 0) {

				if (this.fragment.loadingHelper.isShowing()) {
					this.fragment.loadingHelper.hide();
				}

				// Uses >= so an index past maxpage also stops paging; hasMoreData follows the
				// list's has-more state.
				if (this.fragment.pageIndex >= this.fragment.listResponse.getMaxpage()) {
					this.fragment.listView.setHasMoreData(false);
					this.fragment.hasMoreData = false;
				} else {
					this.fragment.listView.setHasMoreData(true);
					this.fragment.hasMoreData = true;
				}


				// Refresh replaces the rows, paging appends to them.
				if (this.fragment.firstLoad) {
					this.fragment.dataList.clear();
				}
				this.fragment.dataList.addAll(this.fragment.listResponse.getData());

				// 刷新适配器
				this.fragment.listAdapter.notifyDataSetChanged();

			}
		} else {
			this.fragment.loadingHelper.showWithMessage("网络连接失败,请稍后再试");
		}

	}
}
