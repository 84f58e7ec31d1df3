/*
 * Listens to the popup's exit animation and dismisses the window only when it ends, so the
 * animation is seen before the window goes.
 */
package com.norlanex.qiangmi.definedview;

import android.view.animation.Animation;

class PopDismissAnimListener implements Animation.AnimationListener {
	final TransparentPop transparentPop;

	PopDismissAnimListener(TransparentPop transparentPop) {
		this.transparentPop = transparentPop;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		transparentPop.dismiss();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
