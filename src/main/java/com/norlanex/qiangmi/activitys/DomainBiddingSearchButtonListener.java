/*
 * Handles the search button inside the popup. A non-empty keyword goes to the activity's
 * applyFilter; an empty one only brings up a toast asking for a keyword.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;

import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.ToastUtil;

class DomainBiddingSearchButtonListener implements View.OnClickListener {

	final DomainBiddingSearchPopupListener parent;

	DomainBiddingSearchButtonListener(DomainBiddingSearchPopupListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View view) {
		// StringUtils.isEmpty decides the branch, so a blank keyword never reaches applyFilter.
		if (!StringUtils.isEmpty(parent.activity.searchLayout
				.getSearchContent())) {
			parent.activity.applyFilter(parent.activity.searchLayout
					.getSearchContent());
		} else {
			ToastUtil.showShort(parent.activity, "请输入关键字");
		}
	}
}
