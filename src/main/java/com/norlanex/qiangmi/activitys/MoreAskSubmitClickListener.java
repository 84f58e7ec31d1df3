/*
 * Checks the question form before sending. The title is checked first, then the content, and
 * submitAsk runs only when both are non-empty; otherwise a toast names the first missing field.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.ToastUtil;

class MoreAskSubmitClickListener implements OnClickListener {
	
	final MoreAskActivity activity;
	
	MoreAskSubmitClickListener(MoreAskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		if (!StringUtils.isEmpty(activity.titleInput.getText().toString())) {
			
			if (!StringUtils.isEmpty(activity.contentInput.getText().toString())) {
				
				activity.submitAsk();
			}
			else {
				ToastUtil.showShort(activity, "请输入内容");
			}
		}
		else {
			ToastUtil.showShort(activity, "请输入标题");
		}
		
	}
	
}
