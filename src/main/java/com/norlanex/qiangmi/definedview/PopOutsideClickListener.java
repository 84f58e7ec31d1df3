/*
 * Click handler set on the whole content view when there is no trans view; it closes the popup
 * with its exit animation.
 */
package com.norlanex.qiangmi.definedview;

import android.view.View;

class PopOutsideClickListener implements View.OnClickListener {
	final TransparentPop transparentPop;

	PopOutsideClickListener(TransparentPop transparentPop) {
		this.transparentPop = transparentPop;
	}

	@Override
	public void onClick(View arg0) {
		transparentPop.dismissWithAnimation();
	}
}
