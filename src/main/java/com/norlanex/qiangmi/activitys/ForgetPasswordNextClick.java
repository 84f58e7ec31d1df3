package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.norlanex.qiangmi.utils.ToastUtil;

class ForgetPasswordNextClick implements OnClickListener {

	final ForgetPasswordActivity activity;

	ForgetPasswordNextClick(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// checkInput 0 means valid; 1 is a missing phone, 2 a missing code and 4 a phone
		// shorter than six characters. It runs twice on failure.
		if (activity.checkInput() == 0) {
			Intent intent = new Intent(activity, SettingPasswordActivity.class);
			activity.startActivity(intent);
		} else {
			switch (activity.checkInput()) {
			case 1:
				ToastUtil.showShort(activity, "请输入手机号码");
				break;
			case 2:
				ToastUtil.showShort(activity, "请输入验证码");
				break;
			case 4:
				ToastUtil.showShort(activity, "请输入正确的手机号码");
				break;
			}
		}

	}
}
