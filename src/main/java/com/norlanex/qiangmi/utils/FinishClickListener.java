/*
 * Click handler that finishes the activity it was given, whichever view was tapped; TitleBarUtil
 * attaches it to the back area.
 */
package com.norlanex.qiangmi.utils;

import android.view.View;

import com.norlanex.qiangmi.base.BaseActivity;

class FinishClickListener implements View.OnClickListener {
	private final BaseActivity activity;

	FinishClickListener(BaseActivity baseActivity) {
		this.activity = baseActivity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
