/*
 * Opens an app-market search for this app's package when some installed app can handle the market
 * link, and shows a toast otherwise.
 */
package com.norlanex.qiangmi.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.norlanex.qiangmi.utils.ListUtil;
import com.norlanex.qiangmi.utils.ToastUtil;

/**
 * 跳市场
 *
 */
class MarketClickListener implements View.OnClickListener {
	final MoreFragment owner;
	MarketClickListener(MoreFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Uri marketUri = Uri.parse("market://search?q=com.norlanex.qiangmi");
		Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
		// The flag is passed straight to queryIntentActivities. An empty result means there
		// is no market app.
		if(!ListUtil.isEmpty(owner.getActivity().getPackageManager().queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS))){
			// Only this branch starts an activity; it is reached only when the query above found
			// at least one match.
			owner.startActivity(intent);
		}else{
			ToastUtil.show(owner.getActivity(), "您手机上未安装应用市场！");
		}
		
	}
}
