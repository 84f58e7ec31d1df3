/*
 * Shows the static price-increment layout. After setting it, the code gives the title bar a back
 * action that finishes the activity and sets a fixed title.
 */
package com.norlanex.qiangmi.activitys;

import android.os.Bundle;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.utils.TitleBarUtil;

/**
 * 加价幅度页面
 */
public class PriceRangeActivity extends BaseActivity{
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pricerang);
        
        //设置返回标题头
        TitleBarUtil.setLeftBackFinish(this, true);
        //设置标题
        TitleBarUtil.setTitle(this, "\u52a0\u4ef7\u5e45\u5ea6");
    }

}
