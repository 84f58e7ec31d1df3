/*
 * Opens the share screen, passing the domain name as currently shown in the order screen's name
 * view and the domain id.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {

	final OrderDetailActivity outer;
	ShareClickListener(OrderDetailActivity outer){
		this.outer = outer;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(outer, ShareActivity.class);
		intent.putExtra("name",
				outer.domainNameView
						.getText().toString());
		intent.putExtra("id",
				outer.domainId);
		outer.startActivity(intent);
		
	}
}
