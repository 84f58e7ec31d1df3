package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

/**
 * Opens the booking rules as a bundled local HTML page in WebActivity.
 */
class RulesClickListener implements View.OnClickListener {

	final OrderDetailActivity outer;
	RulesClickListener(OrderDetailActivity outer){
		this.outer = outer;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(outer, WebActivity.class);
		intent.putExtra("title", "预订规则");
		// islocal tells WebActivity the url points at an app asset.
		intent.putExtra("islocal", true);
		intent.putExtra("url",
				"file:///android_asset/domain_order.html");

		outer.startActivity(intent);
	}
}
