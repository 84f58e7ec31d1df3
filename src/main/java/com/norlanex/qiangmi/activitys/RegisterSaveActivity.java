/*
 * Second registration step. Once the layout is set, init gives the title bar a back action that
 * finishes the activity and a title, then finds the username field, the password field, the
 * repeated-password field and the save button.
 */
package com.norlanex.qiangmi.activitys;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.utils.TitleBarUtil;

/**
 * 注册第二页：保存信息
 */
public class RegisterSaveActivity extends BaseActivity {
    
    /**
     * 输入的用户名
     */
    private EditText nameEdit;
    /**
     * 输入的密码
     */
    private EditText passwordEdit;
    /**
     * 二次输入的密码
     */
    private EditText passwordAgainEdit;
    /**
     * 保存身份信息按钮
     */
    private Button saveButton;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);
        // Runs after setContentView so that the findViewById calls in initViews can find the
        // fields in activity_register2.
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
        //初始化“输入用户名”
        nameEdit =(EditText) findViewById(R.id.name);
        //初始化“输入密码”
        passwordEdit = (EditText) findViewById(R.id.password);
        //再次输入密码
        passwordAgainEdit = (EditText) findViewById(R.id.password_agian);
        //初始化“保存身份信息”按钮
        saveButton = (Button) findViewById(R.id.save);
    }
    
    /**
     * 绑定监听器的方法
     */
    private void bindListeners() {
    	
    }
}
