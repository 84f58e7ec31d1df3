/*
 * Click handler for the domain list's error overlay. After hiding the overlay, a set loginExpired
 * flag registers the activity on LoginActivity.eventBus and opens the login screen; otherwise the
 * list is refreshed.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class MyDomainLoginClickListener implements OnClickListener {
	
	final MyDomainActivity activity;
	
	MyDomainLoginClickListener(MyDomainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.loadingHelper.hide();
		if (activity.loginExpired) {
			LoginActivity.eventBus.register(activity);
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("source", 1);
			activity.startActivity(intent);	
		}
		else {
			activity.domainListView.refreshNow();
		}
	}
	
}
