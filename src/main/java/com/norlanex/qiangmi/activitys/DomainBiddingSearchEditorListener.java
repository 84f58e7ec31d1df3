/*
 * Runs a search from the keyboard in the popup's input field. It applies the keyword as a filter
 * through the activity, or shows a toast when the field is empty.
 */
package com.norlanex.qiangmi.activitys;

import android.view.KeyEvent;
import android.widget.TextView;

import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.ToastUtil;

class DomainBiddingSearchEditorListener implements TextView.OnEditorActionListener {

	final DomainBiddingSearchPopupListener parent;

	DomainBiddingSearchEditorListener(DomainBiddingSearchPopupListener parent) {
		this.parent = parent;
	}

	@Override
	public boolean onEditorAction(TextView editText, int actionID,
			KeyEvent event) {
		boolean handled = false;
		// Accepts either the IME search action or the Enter key. For key events only ACTION_DOWN
		// counts, so the matching key-up does not run the search a second time.
		if ((actionID == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
				&& (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
			if (!StringUtils.isEmpty(parent.activity.searchLayout
					.getSearchContent())) {
				parent.activity.applyFilter(parent.activity.searchLayout
						.getSearchContent());
				handled = true;
			} else {
				ToastUtil.showShort(parent.activity, "请输入关键字");
			}
		}
		// Returns true only after a filter has been applied. An empty keyword or any other action
		// returns false, so the editor's default handling still runs.
		return handled;
	}
}
