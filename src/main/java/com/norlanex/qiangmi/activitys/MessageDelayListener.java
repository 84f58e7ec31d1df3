/*
 * Refresh and load-more callback for the message list. Each call only sleeps two seconds on the
 * calling thread and loads nothing. An interruption prints the stack trace and returns early.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.base.DataLoadCallback;

/**
* @ClassName: MessageDelayListener 
* @Description: 消息列表下拉刷新监听
 */
class MessageDelayListener implements DataLoadCallback{
	final MessageActivity activity;
	
	MessageDelayListener(MessageActivity activity){
		this.activity=activity;
	}
	@Override
	public void loadMore() {
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void refresh() {
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
