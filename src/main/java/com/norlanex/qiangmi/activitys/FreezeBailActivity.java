/*
 * Shows the frozen deposit screen by setting its layout and a title bar with a fixed title and a
 * back action that finishes the activity.
 */
package com.norlanex.qiangmi.activitys;

import android.os.Bundle;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.utils.TitleBarUtil;

/**
 * 冻结保证金
 */
public class FreezeBailActivity extends BaseActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_freezebail);
		TitleBarUtil.setLeftBackFinish(this, true);
		TitleBarUtil.setTitle(this, "冻结保证金");
	}
}
