/*
 * Shows a toast explaining why the new password was rejected, chosen by the code checkPassword
 * returns; zero, or any code outside one to five, shows nothing.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;

import com.norlanex.qiangmi.utils.ToastUtil;

class PasswordValidationClickListener implements View.OnClickListener {

	final SettingPasswordActivity outer;
	PasswordValidationClickListener(SettingPasswordActivity outer){
		this.outer = outer;
	}
	
	@Override
	public void onClick(View v) {
		if (outer.checkPassword() != 0)
			switch (outer.checkPassword()) {
			case 1:
				ToastUtil.showShort(outer, "请输入新密码");
				break;
			case 2:
				ToastUtil.showShort(outer, "请再次输入新密码");
				break;
			case 3:
				ToastUtil.showShort(outer, "新密码两次输入不一致");
				break;
			case 4:
				ToastUtil.showShort(outer, "新密码长度不能少于六位数");
				break;
			case 5:
				ToastUtil.showShort(outer, "新密码过于简单，请重新输入");
				break;
			}
	}
}
