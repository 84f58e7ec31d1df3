/*
 * Checks the typed phone number with ForgetPasswordActivity.isValidPhone and shows a short toast
 * saying whether it is correct. Nothing else is changed or sent.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

import com.norlanex.qiangmi.utils.ToastUtil;

class ForgetPasswordPhoneCheckClick implements OnClickListener {

	final ForgetPasswordActivity activity;

	ForgetPasswordPhoneCheckClick(ForgetPasswordActivity activity) {

		this.activity = activity;
	}

	public void onClick(View v) {
		if (ForgetPasswordActivity.isValidPhone(activity.phoneEdit.getText().toString())) {
			ToastUtil.showShort(activity, "手机号码正确");
		} else {
			ToastUtil.showShort(activity, "请输入正确的手机号码");
		}

	}
}
