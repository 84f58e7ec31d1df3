/*
 * Shows the static trade_aprice_detail layout; it loads no data and sets no listeners.
 */
package com.norlanex.qiangmi.activitys;

import android.app.Activity;
import android.os.Bundle;

import com.norlanex.qiangmi.R;

public class TradeApriceActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.trade_aprice_detail);
	}
}
