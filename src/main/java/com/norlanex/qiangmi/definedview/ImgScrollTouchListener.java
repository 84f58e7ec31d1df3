/*
 * Pauses carousel autoplay while a finger is down or moving, and restarts it on lift.
 */
package com.norlanex.qiangmi.definedview;

import android.view.MotionEvent;
import android.view.View;

class ImgScrollTouchListener implements View.OnTouchListener {

	final MyImgScroll imgScroll;

	ImgScrollTouchListener(MyImgScroll imgScroll) {
		this.imgScroll = imgScroll;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			imgScroll.startTimer();
		} else {
			imgScroll.stopTimer();
		}
		// Returning false lets the pager still handle the swipe.
		return false;
	}
}
