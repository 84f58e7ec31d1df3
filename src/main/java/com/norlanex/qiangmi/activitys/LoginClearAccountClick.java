/*
 * Clear button for the account field. It empties userNameInput, and any text watchers on that
 * field see the change.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

/** 
* @ClassName: LoginClearAccountClick 
* @Description: 清空帐号输入
*/
class LoginClearAccountClick implements OnClickListener {

	final LoginActivity activity;

	LoginClearAccountClick(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.userNameInput.setText("");

	}
}
