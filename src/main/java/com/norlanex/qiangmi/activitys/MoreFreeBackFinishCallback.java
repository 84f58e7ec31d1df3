/*
 * Reports a feedback submission. Success shows a toast and finishes MoreFreeBackActivity without
 * setting a result; failure shows a toast and keeps the screen open.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.utils.ToastUtil;

class MoreFreeBackFinishCallback implements Callback {

	final MoreFreeBackActivity activity;
	
	MoreFreeBackFinishCallback(MoreFreeBackActivity activity) {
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
