/*
 * Submit button handler for the feedback form: it rejects an empty description with a toast and
 * otherwise calls submitFeedback, without touching the keyboard.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.ToastUtil;

class MoreFreeBackSubmitClickListener implements OnClickListener {

	final MoreFreeBackActivity activity;
	
	MoreFreeBackSubmitClickListener(MoreFreeBackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		if (StringUtils.isEmpty(activity.contentEdit.getText().toString())) {
			ToastUtil.showShort(activity, "请输入描述内容");
		}
		else {
			activity.submitFeedback();
		}
	}
	
}
