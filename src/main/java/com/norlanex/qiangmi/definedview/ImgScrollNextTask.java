/*
 * Advances the image carousel by one page; ImgScrollTimerTask runs it on the UI thread.
 */
package com.norlanex.qiangmi.definedview;

class ImgScrollNextTask implements Runnable {
	final ImgScrollTimerTask imgScrollTimerTask;

	ImgScrollNextTask(ImgScrollTimerTask imgScrollTimerTask) {
		this.imgScrollTimerTask = imgScrollTimerTask;
	}
	
	@Override
	public void run() {
		imgScrollTimerTask.imgScroll.setCurrentItem(imgScrollTimerTask.imgScroll.getCurrentItem() + 1);
	}
}
