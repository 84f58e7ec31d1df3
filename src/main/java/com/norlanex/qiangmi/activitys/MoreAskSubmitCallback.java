/*
 * Reports the result of submitting a new question. On success it shows a toast and closes
 * MoreAskActivity; on failure it shows a toast and leaves the form open.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.utils.ToastUtil;

class MoreAskSubmitCallback implements Callback {
	
	final MoreAskActivity activity;
	
	MoreAskSubmitCallback(MoreAskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object... params) {
		if ((Boolean)params[0]) {
			ToastUtil.showShort(activity, "提交成功");
			activity.finish();
		}
		else {
			ToastUtil.showShort(activity, "提交失败");
		}
	}
	
}
