/*
 * Recolors the list group's tabs once the watched animation ends; start and repeat events are
 * ignored.
 */
package com.norlanex.qiangmi.definedview;

import android.view.animation.Animation;

class ListGroupAnimListener implements Animation.AnimationListener {
	final MyListGroupView listGroupView;

	ListGroupAnimListener(MyListGroupView listGroupView) {
		this.listGroupView = listGroupView;
	}
	
	@Override
	public void onAnimationEnd(Animation arg0) {
		listGroupView.updateTabColors();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
