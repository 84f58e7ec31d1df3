package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

class WebsiteClickListener implements View.OnClickListener {

	final AboutUsActivity activity;

	WebsiteClickListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,WebActivity.class);
		intent.putExtra("url", "www.domain-auction.example");
		intent.putExtra("title", "示例网");
		activity.startActivity(intent);
	}
}
