/*
 * Close button of the capture screen. Tapping it finishes MipcaActivityCapture and returns to the
 * previous screen.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

class MipcaCloseClick implements OnClickListener {

	final MipcaActivityCapture activity;

	MipcaCloseClick(MipcaActivityCapture capture) {

		this.activity = capture;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
