/*
 * Runs an order search from the popup's search button, reading the keyword from the searchLayout
 * that the popup listener stored on the activity.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;

import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.ToastUtil;

/**
 * 搜索
 * 
 */

class MyOrderDomainSearchButtonClickListener implements
		View.OnClickListener {
	final MyOrderDomainSearchPopupClickListener owner;

	MyOrderDomainSearchButtonClickListener(
			MyOrderDomainSearchPopupClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// 搜索域名
		if (!StringUtils.isEmpty(owner.activity.searchLayout
				.getSearchContent())) {
			owner.activity.searchOrders(owner.activity.searchLayout
					.getSearchContent());
		} else {
			// Empty input only shows a toast, so searchOrders is not called and the popup stays
			// open.
			ToastUtil.showShort(owner.activity, "请输入关键字");
		}
	}
}
