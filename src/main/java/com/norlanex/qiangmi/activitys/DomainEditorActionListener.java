/*
 * Starts a domain search when the keyboard's search action or Enter is pressed and the box holds
 * text; an empty box shows a reminder toast instead.
 */
package com.norlanex.qiangmi.activitys;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.ToastUtil;

/**
 * 搜索框
 */
class DomainEditorActionListener implements TextView.OnEditorActionListener {

	final SearchActivity outer;

	DomainEditorActionListener(SearchActivity outer){
		this.outer = outer;
	}
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Enter sends both a down and an up event; requiring ACTION_DOWN, or a null event from the
		// IME, makes one press run one search.
		if ((actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
				&& (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
			
			if (!StringUtils.isEmpty(outer.searchLayout.getSearchContent())) {
				// 搜索域名
				outer.startSearch(outer.searchLayout.getSearchContent());
				return true;
			} else {
				ToastUtil.showShort(outer, "请输入域名");
			}
		}
		return false;
	}

}
