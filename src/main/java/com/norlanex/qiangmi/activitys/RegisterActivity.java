/*
 * First registration step. After setContentView, initViews gives the title bar a back action that
 * finishes the activity and a title, then looks up the phone, code, checkbox, agreement and
 * next-step views. bindListeners then attaches a RegisterClickListener, given this activity, to
 * the next-step button.
 */
package com.norlanex.qiangmi.activitys;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.utils.TitleBarUtil;

/**
 * 注册第一页：验证手机号
 */
public class RegisterActivity extends BaseActivity {
    
    /**
     * 输入的手机号
     */
    private EditText phoneEdit;
    /**
     * 获取验证码的按钮
     */
    private Button getCodeButton;
    /**
     * 输入的验证码
     */
    private EditText codeEdit;
    /**
     * 下一步按钮
     */
    private Button submitButton;
    /**
     * 勾选框
     */
    private CheckBox agreeCheckBox;
    /**
     * 注册协议
     */
    private TextView registerLink;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register1);
        // init must come after setContentView, because findViewById returns null for views not yet
        // in the content layout, and bindListeners in turn needs submitButton from initViews.
        init();
    }
    
    /**
     * 统一初始化的方法
     */
    private void init() {
    	//初始化视图
    	initViews();
        //绑定监听器
    	bindListeners();
    }
    
    /**
     * 初始化视图的方法
     */
    private void initViews() {
        //设置返回标题头
        TitleBarUtil.setLeftBackFinish(this, true);
        //设置标题
        TitleBarUtil.setTitle(this, "\u6ce8\u518c");
        //初始化“输入手机号”
    	phoneEdit = (EditText) findViewById(R.id.phone_num);
    	//初始化“获取验证码”按钮
    	getCodeButton = (Button) findViewById(R.id.getcode);
    	//初始化“输入验证码”输入框
    	codeEdit = (EditText) findViewById(R.id.identify_code);
    	//初始化“下一步”按钮
    	submitButton = (Button) findViewById(R.id.submit);
    	//初始化“勾选框”
    	agreeCheckBox = (CheckBox) findViewById(R.id.checkbox);
    	//初始化“注册协议”按钮
    	registerLink = (TextView) findViewById(R.id.register_tv);
    }
    
    /**
     * 绑定监听器的方法
     */
    private void bindListeners() {
    	//“下一步”Button被单击事件的监听器
    	submitButton.setOnClickListener(new RegisterClickListener(this));
    }
    
   

}
