/*
 * Shows a short toast saying the action is not supported yet; no other state changes.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

import com.norlanex.qiangmi.utils.ToastUtil;

class LoginUnsupportedClick implements OnClickListener {

	final LoginActivity activity;

	LoginUnsupportedClick(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ToastUtil.showShort(activity, "暂不支持此操作");

	}
}
