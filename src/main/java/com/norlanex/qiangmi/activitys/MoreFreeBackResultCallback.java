/*
 * Result handler for a follow-up submission. On success it adds the typed text as "content" to the
 * activity's own starting intent, so the original extras travel back with it, and finishes with
 * RESULT_OK. On failure it only shows a toast.
 */
package com.norlanex.qiangmi.activitys;

import android.app.Activity;
import android.content.Intent;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.utils.ToastUtil;

class MoreFreeBackResultCallback implements Callback {

	final MoreFreeBackActivity activity;
	
	MoreFreeBackResultCallback(MoreFreeBackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(Object... params) {

		if ((Boolean)params[0]) {
			ToastUtil.showShort(activity, "提交成功");
			Intent intent = activity.getIntent();
			intent.putExtra("content", activity.contentEdit.getText().toString());
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
		else {
			ToastUtil.showShort(activity, "提交失败");
		}
	}
	
}
