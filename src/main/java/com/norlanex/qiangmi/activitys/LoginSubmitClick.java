/*
 * Login button: it validates the input with checkInput, then shows the loading dialog and calls
 * apiClient.login with the stored user name and password.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

import com.norlanex.qiangmi.utils.ToastUtil;

class LoginSubmitClick implements OnClickListener {

	final LoginActivity activity;

	LoginSubmitClick(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (!activity.checkInput()) {
			ToastUtil.showShort(activity, "请输入用户名或密码");
		} else {
			// 加载提示
			activity.loadingDialog.show();
			// LoginSubmitCallback dismisses the dialog shown above once the login result arrives.
			activity.apiClient.login(activity, activity.userName, activity.password, new LoginSubmitCallback(this));
		}
	}
}
