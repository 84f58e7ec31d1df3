/*
 * Cancels the shared toast; ToastUtil posts this task five seconds after each showing.
 */
package com.norlanex.qiangmi.utils;

class ToastCancelTask implements Runnable {
	@Override
	public void run() {
		ToastUtil.toast.cancel();
	}
}
