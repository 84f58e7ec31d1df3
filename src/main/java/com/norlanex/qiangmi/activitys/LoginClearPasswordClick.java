/*
 * Clear button for the password field. It sets passwordInput to an empty string and changes
 * nothing else.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

class LoginClearPasswordClick implements OnClickListener {

	final LoginActivity activity;

	LoginClearPasswordClick(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.passwordInput.setText("");

	}
}
