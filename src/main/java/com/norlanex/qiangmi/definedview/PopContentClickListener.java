/*
 * Click handler, set on the popup's trans view in style 1, that closes the popup with its exit
 * animation.
 */
package com.norlanex.qiangmi.definedview;

import android.view.View;

class PopContentClickListener implements View.OnClickListener {
	final TransparentPop transparentPop;

	PopContentClickListener(TransparentPop transparentPop) {
		this.transparentPop = transparentPop;
	}

	@Override
	public void onClick(View arg0) {
		transparentPop.dismissWithAnimation();
	}
}
