package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

class PayOptionClickListener implements View.OnClickListener {

	final OrderDetailActivity outer;
	PayOptionClickListener(OrderDetailActivity outer){
		this.outer = outer;
	}
	
	/**
	 * Acts on the option chosen in the pay dialog: log in, top up, or submit the order. The popup
	 * closes at once, since a short balance reopens it with the top-up text.
	 */
	@Override
	public void onClick(View v) {
		if (outer.popup.isShowing()) {
			outer.popup.dismiss();
		}
		if (!outer.loggedIn) { 
			Intent intent = new Intent(outer,
					LoginActivity.class);
			intent.putExtra("source", 1);
			outer.startActivity(intent);
		} else if (!outer.enoughBalance) { // 余额不足充值
			Intent intent = new Intent(outer,
					WebActivity.class);
			intent.putExtra("url", "http://shop.example/OnlinePay.html");
			intent.putExtra("title", "网上充值");
			outer.startActivity(intent);
			// Set back to true after opening top-up, so the next tap submits the order.
			outer.enoughBalance = true;
		} else { // 正常出价
			outer.loadingDialog.show();
			outer.domainApi.submitOrder(outer, outer.order.getDomain(), outer.platName, outer.platNames,
					new PayResultCallback(this));
		}
	}
}
