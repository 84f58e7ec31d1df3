/*
 * Shows system messages in a PullListView, with a "全部已读" title action handled by
 * MessageEmptyClick. onCreate sets the layout, then init sets up the title bar and finds the list
 * before attaching the adapter.
 */
package com.norlanex.qiangmi.activitys;

import android.os.Bundle;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.adapter.MessageAdapter;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.definedview.PullListView;
import com.norlanex.qiangmi.utils.TitleBarUtil;

public class MessageActivity extends BaseActivity {
	private PullListView listView;

	private void init() {
		this.initTitleAndList();
		this.setupAdapter();
	}

	private void initTitleAndList() {
		TitleBarUtil.setLeftBackFinish(this, true);
		TitleBarUtil.setTitle(this, "系统消息");
		TitleBarUtil.setRightText(this, "全部已读", new MessageEmptyClick(this));
		this.listView = (PullListView) this.findViewById(R.id.pulllist);
	}

	private void setupAdapter() {
		// The adapter is created with null as its first argument and is paired with
		// MessageDelayListener when attached to the list.
		this.listView.setAdapter(new MessageAdapter(null, this), new MessageDelayListener(this));
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		this.setContentView(R.layout.activity_message);
		this.init();
	}
}
