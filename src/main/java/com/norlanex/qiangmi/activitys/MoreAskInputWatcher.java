/*
 * Caps the question field at 140 characters and keeps the counter text, built from limitFormat, in
 * step with the current length.
 */
package com.norlanex.qiangmi.activitys;

import android.text.Editable;
import android.text.TextWatcher;

import com.norlanex.qiangmi.utils.ToastUtil;

class MoreAskInputWatcher implements TextWatcher {

	final MoreAskActivity activity;

	MoreAskInputWatcher(MoreAskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String question = s.toString();

		// 内容最多 140 字
		if (question.length() > 140) {
			activity.limitText.setText(String.format(activity.limitFormat, 140));

			// Setting the cut text runs afterTextChanged again. That pass sees exactly 140
			// characters and only updates the counter, so the recursion ends. Example: pasting 150
			// characters leaves 140, and the counter shows 140.
			activity.contentInput.setText(question.substring(0, 140));

			ToastUtil.showShort(activity, "输入超过限制");
		} else {
			activity.limitText.setText(String.format(activity.limitFormat, question.length()));

		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
