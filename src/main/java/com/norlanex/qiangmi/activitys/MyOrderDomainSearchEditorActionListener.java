/*
 * Runs an order search when the keyboard's search action or Enter fires in the popup's input
 * field, using the activity's searchLayout text.
 */
package com.norlanex.qiangmi.activitys;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.ToastUtil;

/**
 * 键盘搜索
 * 
 */
class MyOrderDomainSearchEditorActionListener implements
		TextView.OnEditorActionListener {
	final MyOrderDomainSearchPopupClickListener owner;

	MyOrderDomainSearchEditorActionListener(
			MyOrderDomainSearchPopupClickListener owner) {
		this.owner = owner;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// status becomes true only when a search starts, which tells the editor that the action
		// was consumed. An empty keyword shows a toast and returns false. For example, an Enter
		// key-up with no search action fails the key-down test and returns false without a toast.
		boolean status = false;
		// Matches the search action or Enter; a key event counts on its key-down only.
		if ((actionId == EditorInfo.IME_ACTION_SEARCH || event != null
				&& KeyEvent.KEYCODE_ENTER == event.getKeyCode())
				&& (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {

			if (!StringUtils.isEmpty(owner.activity.searchLayout
					.getSearchContent())) {
				owner.activity.searchOrders(owner.activity.searchLayout
						.getSearchContent());
				status = true;
			} else {
				ToastUtil.showShort(owner.activity, "请输入关键字");
			}
		}
		return status;
	}
}
