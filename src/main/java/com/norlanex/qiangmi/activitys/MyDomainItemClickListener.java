/*
 * Opens the detail screen for a tapped domain row. The bean's id is converted with String.valueOf
 * so that openDetail receives a String.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class MyDomainItemClickListener implements OnItemClickListener {
	
	final MyDomainActivity activity;
	
	MyDomainItemClickListener(MyDomainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
			String domainId = String.valueOf(activity.domainAdapter.getBean(position).getId());
			activity.openDetail(domainId);
	}
	
}
