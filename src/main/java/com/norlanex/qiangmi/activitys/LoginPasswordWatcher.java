package com.norlanex.qiangmi.activitys;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 密码输入框有内容时显示清空图标，没有内容时隐藏
 */
class LoginPasswordWatcher implements TextWatcher {

	final LoginActivity activity;

	LoginPasswordWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.passwordClearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
