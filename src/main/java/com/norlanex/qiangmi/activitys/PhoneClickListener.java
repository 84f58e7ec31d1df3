/*
 * Opens the dialer with the number shown in the about page's phone view when the view is clicked.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 拨打页面上显示的客服电话
 */
class PhoneClickListener implements View.OnClickListener {

	final AboutUsActivity activity;

	PhoneClickListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// ACTION_DIAL only fills in the dialer, and the user still places the call; the shown text
		// follows "tel:" unchanged.
		Intent intent = new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + activity.phoneView.getText().toString()));
		activity.startActivity(intent);
	}
}
