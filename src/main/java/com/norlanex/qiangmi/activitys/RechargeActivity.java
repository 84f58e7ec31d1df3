/*
 * Shows the recharge layout. Its only setup, reached through init and setupTitleBar, gives the
 * title bar a back action that finishes the activity and sets the page title; no data is loaded.
 */
package com.norlanex.qiangmi.activitys;

import android.os.Bundle;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.utils.TitleBarUtil;

/**
 * “充值页面”
 */
public class RechargeActivity extends BaseActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        init();

    }
    
    /**
     * 初始化方法
     */    
    private void init() {
    	//初始化标题栏
    	setupTitleBar();
    }
    
    /**
     * 初始化标题栏
     */
	private void setupTitleBar() {
        //设置返回标题头
        TitleBarUtil.setLeftBackFinish(this, true);
        //设置标题
        TitleBarUtil.setTitle(this, "\u5145\u503c");
	}


}
