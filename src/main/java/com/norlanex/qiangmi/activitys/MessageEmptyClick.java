/*
 * Click listener for the message screen whose onClick body is empty, so taps on its view have no
 * effect.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

class MessageEmptyClick implements OnClickListener {

	final MessageActivity activity;

	MessageEmptyClick(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
