/*
 * Toggles a clear icon beside a text field: after each edit the icon is shown when the field holds
 * text and removed from layout when it is empty.
 */
package com.norlanex.qiangmi.activitys;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/**
 * 帐号输入框有内容时显示清空图标，没有内容时隐藏
 */
class LoginNameWatcher implements TextWatcher {

	private final ImageView clearButton;

	/**
	 * Binds the watcher to the login page's name-field clear icon.
	 */
	LoginNameWatcher(LoginActivity activity) {
		this(activity.nameClearButton);
	}

	LoginNameWatcher(ImageView clearButton) {
		this.clearButton = clearButton;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// GONE rather than INVISIBLE, so the hidden icon takes no space.
		clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
