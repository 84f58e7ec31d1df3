/*
 * Handles the pay button: without a chosen channel it asks for one; a logged-in user gets message
 * 2 (top up) or 3 (pay) by balance; anyone else is sent to login.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.ToastUtil;

class PayClickListener implements View.OnClickListener {

	final OrderDetailActivity outer;
	
	PayClickListener(OrderDetailActivity outer){
		this.outer = outer;
	}
	@Override
	public void onClick(View v) {
		if (StringUtils
				.isEmpty(outer.platName))
			ToastUtil.showShort(outer, "请选择通道");
		else {
			if (HomeActivity.isLoggedIn) {
				// loggedIn records that the user was logged in when pay was pressed;
				// PayOptionClickListener reads it.
				outer.loggedIn = true;
				// The dialog opens through the handler, which hands msg.what to showPayDialog.
				if (!outer.enoughBalance)
					outer.handler.sendEmptyMessage(2); // 需要充值
				else
					outer.handler.sendEmptyMessage(3); // 可以支付
			} else {
				outer.loggedIn = false;
				Intent intent = new Intent(
						outer, LoginActivity.class);
				intent.putExtra("source", 1);
				outer.startActivity(intent);
			}
		}
	}
}
