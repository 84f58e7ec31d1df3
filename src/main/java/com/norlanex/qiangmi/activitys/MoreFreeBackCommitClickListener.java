/*
 * Commit handler for the feedback text. An empty field only shows a toast; otherwise the soft
 * keyboard is hidden using the field's window token, and then submitWithSummary sends the text.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.ToastUtil;

class MoreFreeBackCommitClickListener implements OnClickListener {

	final MoreFreeBackActivity activity;
	
	MoreFreeBackCommitClickListener(MoreFreeBackActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (StringUtils.isEmpty(activity.contentEdit.getText().toString())) {
			ToastUtil.showShort(activity, "请输入您的宝贵意见");
		}
		else {
		    activity.inputMethodManager.hideSoftInputFromWindow(activity.contentEdit.getWindowToken(), 0);
		    activity.submitWithSummary();
		}	
	}
	
}
