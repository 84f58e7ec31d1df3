/*
 * Timer tick that advances the carousel, hopping to the UI thread because views must be changed
 * there.
 */
package com.norlanex.qiangmi.definedview;

import java.util.TimerTask;

class ImgScrollTimerTask extends TimerTask {
		final MyImgScroll imgScroll;

		ImgScrollTimerTask(MyImgScroll imgScroll) {
			this.imgScroll = imgScroll;
		}
		@Override
		public void run() {
			imgScroll.activity.runOnUiThread(new ImgScrollNextTask(this));
		}
	}
