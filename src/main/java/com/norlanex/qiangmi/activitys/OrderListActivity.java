/*
 * Shows the booking list layout on a plain Activity, with no title bar setup or data loading.
 */
package com.norlanex.qiangmi.activitys;

import android.app.Activity;
import android.os.Bundle;

import com.norlanex.qiangmi.R;

/**
 * 预定列表页面
 */
public class OrderListActivity extends Activity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
    }

}
