/*
 * Completes an account login started by LoginSubmitClick. On success it posts SUCCESS_CODE on the
 * event bus, sets both static home flags, opens HomeActivity when source is 0, and finishes the
 * login screen. On failure it shows an error toast. The loading dialog is dismissed in both cases.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.bidding.ActionMessage;
import com.norlanex.qiangmi.utils.ToastUtil;

class LoginSubmitCallback implements Callback {

	final LoginSubmitClick parentClickListener;

	LoginSubmitCallback(LoginSubmitClick parentClickListener) {

		this.parentClickListener = parentClickListener;
	}

	public void onResult(Object[] args) {
		boolean success = (Boolean) args[0];
		if (success) {

			// 广播到监听对象
			LoginActivity.eventBus.post(ActionMessage.withAction(LoginActivity.SUCCESS_CODE));
			HomeActivity.isLoggedIn = true;
			HomeActivity.needsReselect = true;

			// Any source other than 0, such as the 1 sent by the freeze detail screen, skips home
			// and only finishes the login screen.
			if (parentClickListener.activity.source == 0) {
				Intent home = new Intent(parentClickListener.activity, HomeActivity.class);
				parentClickListener.activity.startActivity(home);
			}

			parentClickListener.activity.finish();
		} else {
			// 登陆失败
			ToastUtil.showShort(parentClickListener.activity, "帐号或密码错误！");
		}
		// 隐藏加载框
		parentClickListener.activity.loadingDialog.dismiss();
	}
}
