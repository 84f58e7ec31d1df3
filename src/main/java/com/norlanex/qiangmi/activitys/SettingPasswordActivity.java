/*
 * Validates a new login password typed twice on a two-field form. The save button gets a listener
 * built with this activity, and that listener can call checkPassword and act on the numeric code
 * it returns.
 */
package com.norlanex.qiangmi.activitys;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.api.ApiService;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.TitleBarUtil;

public class SettingPasswordActivity extends BaseActivity {
	private EditText newPassword,confirmPassword;
	private Button saveButton;
	private String newPwd,confirmPwd;
	private ApiService api;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_setting_password);
		init();
	}
	private void init() {
		findViews();
		setListeners();
	}
	private void findViews() {
		TitleBarUtil.setLeftBackFinish(SettingPasswordActivity.this, true);
		TitleBarUtil.setTitle(SettingPasswordActivity.this, "修改登录密码");
		newPassword = (EditText) findViewById(R.id.new_password);
		confirmPassword = (EditText) findViewById(R.id.new_password_agian);
		saveButton = (Button) findViewById(R.id.save);
		api = new ApiService();
	}
	private void setListeners() {
		saveButton.setOnClickListener(new PasswordValidationClickListener(SettingPasswordActivity.this));
	}
	/**
	 * @Title: checkPassword
	 * @Description:检测密码
	 * @return 0 表示通过，否则为错误码
	 */
	final int checkPassword(){
		if(StringUtils.isEmpty(newPassword.getText().toString())){
			return 1;
		}else{
			newPwd = newPassword.getText().toString();
		}
		if(StringUtils.isEmpty(confirmPassword.getText().toString())){
			return 2;
		}else{
			confirmPwd = confirmPassword.getText().toString();
		}
		// newPwd and confirmPwd are only set once both fields are non-empty, so they always hold
		// the current text by the time they are compared.
		if(!newPwd.equals(confirmPwd)){
			return 3;
		}
		// The length is checked after the match, so a short password that doesn't match reports 3
		// rather than 4.
		if(newPassword.getText().length()<6){
			return 4;
		}
		if(newPassword.getText().toString().equals("123456789")
				||newPassword.getText().toString().equals("123456")){
			return 5;
		}
		return 0;
	}
}
