/*
 * Click handler that opens the change-password screen: it keeps the hosting AccountActivity and
 * starts ChangePasswordActivity from it on each click.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class AccountChangePasswordClickListener implements OnClickListener{
	
	final AccountActivity activity;
	
	AccountChangePasswordClickListener(AccountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent changepwdIntent = new Intent(activity,ChangePasswordActivity.class);
		activity.startActivity(changepwdIntent);
	}
	
}
