/*
 * Static screen showing the bid-win explanation layout with a back button and the title "竞价得标说明".
 */
package com.norlanex.qiangmi.activitys;

import android.os.Bundle;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.utils.TitleBarUtil;

public class DeibiaoActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deibiao);
		TitleBarUtil.setLeftBackFinish(this, true);
		TitleBarUtil.setTitle(this, "竞价得标说明");
	}

}
