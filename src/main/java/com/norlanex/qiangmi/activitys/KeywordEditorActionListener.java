/*
 * Runs a keyword search of the waiting-domain list from the popup's search box on the keyboard
 * search action or Enter, or shows a reminder toast when the box is empty.
 */
package com.norlanex.qiangmi.activitys;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.ToastUtil;

/**
 * 我的待竞列表搜索框回车键响应监听器
 */
class KeywordEditorActionListener implements TextView.OnEditorActionListener {
	final MyWaitDomainSearchPopupClickListener outer;

	KeywordEditorActionListener(MyWaitDomainSearchPopupClickListener outer){
		this.outer = outer;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the key-down half of an Enter press, or an IME action with no event, counts, so one
		// press triggers a single search.
		if ((actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
				&& (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {

			if (!StringUtils.isEmpty(outer.activity.searchLayout.getSearchContent())) {
				// 搜索 domain
				outer.activity.searchDomains(outer.activity.searchLayout.getSearchContent());
				return true;
			} else {
				ToastUtil.showShort(outer.activity, "请输入关键字");
			}
		}
		return false;
	}
}
