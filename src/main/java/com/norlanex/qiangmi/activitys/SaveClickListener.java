/*
 * Save handler for changing the password. It calls validatePasswords and, for codes 1 to 6, shows
 * the matching toast and stops; only a result of 0 sends the old, new and confirmation passwords
 * to the API.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;

import com.norlanex.qiangmi.utils.ToastUtil;

class SaveClickListener implements View.OnClickListener {

	final ChangePasswordActivity activity;

	SaveClickListener(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validatePasswords() != 0) {
			// validatePasswords is called a second time to pick the message. A nonzero code
			// outside 1 to 6 returns without any toast.
			switch (activity.validatePasswords()) {
			case 1:
				ToastUtil.showShort(activity, "请输入旧密码");
				break;
			case 2:
				ToastUtil.showShort(activity, "请输入新密码");
				break;
			case 3:
				ToastUtil.showShort(activity, "请再次输入新密码");
				break;
			case 4:
				ToastUtil.showShort(activity, "新密码两次输入不一致");
				break;
			case 5:
				ToastUtil.showShort(activity, "新密码长度不能少于六位数");
				break;
			case 6:
				ToastUtil.showShort(activity, "新密码过于简单，请重新输入");
				break;
			}
			return;
		}
		// ChangePasswordResultCallback reaches the activity through this listener so it can close
		// the activity after a successful change.
		activity.api.changePassword(activity, activity.oldPassword,
				activity.newPassword, activity.confirmPassword, new ChangePasswordResultCallback(this));

	}
}
