/*
 * Calls the pack's callback with that same pack; DbRequestTask posts it to the UI thread.
 */
package com.norlanex.qiangmi.db;

class CallbackRunner implements Runnable {
	final DbRequestTask task;

	CallbackRunner(DbRequestTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.pack.getCallback().onComplete(task.pack);
	}
}
