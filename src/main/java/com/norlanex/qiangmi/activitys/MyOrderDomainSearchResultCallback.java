/*
 * Handles an order search result. It dismisses the popup, then on success either replaces the
 * order list with the data or, when nothing matched, shows a toast and keeps the current list.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.utils.ToastUtil;

/**
 * 搜索结果
 * 
 */
class MyOrderDomainSearchResultCallback implements Callback {
	final MyOrderDomainActivity activity;

	MyOrderDomainSearchResultCallback(MyOrderDomainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object... values) {
		if (activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
		// A failed search shows no message.
		if ((Boolean) values[0]) {

			activity.response = (Response) values[1];

			if (activity.response.getData().size() == 0) {

				ToastUtil.showShort(activity, "搜不到数据");
			} else {
				activity.orderList.clear();
				activity.orderList.addAll(activity.response.getData());
				activity.orderAdapter.notifyDataSetChanged();
			}

		}

	}

}
