/*
 * Sets up the account screen with a title bar whose back control finishes the activity. It has
 * three click targets (change password, recover password and log out), each handled by its own
 * listener class that receives this activity. initViews must run before bindListeners, since the
 * listeners are attached to the views it looks up.
 */
package com.norlanex.qiangmi.activitys;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.utils.TitleBarUtil;

/**
 * 账号
 */
public class AccountActivity extends BaseActivity{
	private LinearLayout changePasswordLayout;
	private LinearLayout getPasswordLayout;
	private Button exitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account);
		setup();
	}
	
	private void setup(){
		initViews();
		bindListeners();
	}

	/**
	 * The two password rows are whole LinearLayouts, so tapping anywhere in a row triggers its
	 * listener.
	 */
	private void bindListeners() {
		changePasswordLayout.setOnClickListener(new AccountChangePasswordClickListener(this));
		getPasswordLayout.setOnClickListener(new AccountForgetPasswordClickListener(this));
		exitButton.setOnClickListener(new LogoutClickListener(this));
		
	}

	private void initViews() {
		TitleBarUtil.setLeftBackFinish(this, true);
		TitleBarUtil.setTitle(this, "账号");
		changePasswordLayout = (LinearLayout) findViewById(R.id.account_change_password);
		getPasswordLayout = (LinearLayout) findViewById(R.id.account_get_password);
		exitButton = (Button) findViewById(R.id.exit);
		
	}
	
	
	
}
