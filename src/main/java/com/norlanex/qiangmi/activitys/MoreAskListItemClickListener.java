/*
 * Opens the detail screen for the tapped question row, looking up that row's bean through the list
 * adapter by position.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class MoreAskListItemClickListener implements OnItemClickListener {

	final MoreAskListActivity activity;
	
	MoreAskListItemClickListener(MoreAskListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, MoreAskDetailActivity.class);
		// Appending an empty string stores the extra as a String, whatever type getId returns.
		intent.putExtra("id", activity.adapter.getBean(position).getId()+"");
		activity.startActivity(intent);
	}
	
}
