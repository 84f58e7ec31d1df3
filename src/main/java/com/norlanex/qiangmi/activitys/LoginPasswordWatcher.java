/*
 * Reuses the name watcher's show-or-hide logic for the password field's clear icon.
 */
package com.norlanex.qiangmi.activitys;

/**
 * 密码输入框有内容时显示清空图标，没有内容时隐藏
 */
class LoginPasswordWatcher extends LoginNameWatcher {

	LoginPasswordWatcher(LoginActivity activity) {
		super(activity.passwordClearButton);
	}
}
