/*
 * Change-password screen: it finds the three inputs and the save button, whose SaveClickListener
 * receives this activity. validatePasswords checks the inputs in a fixed order, returns a numeric
 * result code and copies the checked texts into the fields for the request.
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

public class ChangePasswordActivity extends BaseActivity{
	private EditText oldPasswordInput, newPasswordInput , confirmPasswordInput;
	private Button saveButton;
	/**
	 * 原始密码
	 */
	String oldPassword;
	/**
	 * 新密码
	 */
	String  newPassword;
	/**
	 * 确认密码
	 */
	String confirmPassword;
	/**
	 * 请求的api
	 */
	ApiService api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chage_password);
		initAll();
	}

	private void initAll() {
		initViews();
		bindListeners();
	}

	private void initViews() {
		TitleBarUtil.setLeftBackFinish(this, true);
		TitleBarUtil.setTitle(this, "修改密码");
		//输入框
		oldPasswordInput = (EditText) findViewById(R.id.old_password);
		newPasswordInput = (EditText) findViewById(R.id.new_password);
		confirmPasswordInput = (EditText) findViewById(R.id.new_password_agian);
		//按钮
		saveButton = (Button) findViewById(R.id.save);
		//调用接口的类
		api = new ApiService();
	}

	private void bindListeners() {
		saveButton.setOnClickListener(new SaveClickListener(this));

	}
	/**
	 * 校验密码的合法性
	 * @return
	 * 0 成功
	 * 1：旧密码为无效
	 * 2：新密码为无效
	 * 3：确认密码为无效
	 * 4：两次密码不一样
	 * 5：密码小于6位
	 * 6：密码为123456789或123456
	 */
	final int validatePasswords(){
		// The first failed check decides the code, e.g. an empty old password gives 1 whatever the
		// others hold; a field is only reassigned once the checks before it pass, so it may keep
		// an earlier value.
		int result = 0;
		if(StringUtils.isEmpty(oldPasswordInput.getText().toString())){
			result = 1;
		}else {
			oldPassword = oldPasswordInput.getText().toString();
			if(StringUtils.isEmpty(newPasswordInput.getText().toString())){
				result = 2;
			}else{
				newPassword = newPasswordInput.getText().toString();
				if(StringUtils.isEmpty(confirmPasswordInput.getText().toString())){
					result =3;
				}else{
					confirmPassword = confirmPasswordInput.getText().toString();
					
					// Mismatch is tested before length, so "12345" against "12346" gives 4, not 5.
					if(!newPassword.equals(confirmPassword)){
						result = 4;
					}
					else if(newPasswordInput.getText().length()< 6){
						// Only these two exact strings are refused.
						result = 5;
					}else if( newPasswordInput.getText().toString().equals("123456789")||newPasswordInput.getText().toString().equals("123456")){
						//不能 设置123456789或123456 为密码
						result = 6;
					}
				}
			}
		}

		return result;
	}
}
