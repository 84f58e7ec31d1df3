/*
 * Keeps the feedback text within 140 characters and, after every change, updates the counter label
 * through limitFormat.
 */
package com.norlanex.qiangmi.activitys;

import android.text.Editable;
import android.text.TextWatcher;

import com.norlanex.qiangmi.utils.ToastUtil;

class MoreFreeBackTextWatcher implements TextWatcher {

	final MoreFreeBackActivity activity;
	
    MoreFreeBackTextWatcher(MoreFreeBackActivity activity) {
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
		
		String content = s.toString();

		// input is limited to 140 characters
		if (content.length() > 140) {
			activity.limitText.setText(String.format(activity.limitFormat, 140));
			// Setting the cut text fires afterTextChanged again, and that pass takes the else
			// branch because the length is now 140. For example, pasting 150 characters keeps only
			// the first 140.
			activity.contentEdit.setText(content.substring(0, 140));
			ToastUtil.showShort(activity, "输入超过限制");
		}
		else {
			activity.limitText.setText(String.format(activity.limitFormat, content.length()));
		}
	}
	
}
