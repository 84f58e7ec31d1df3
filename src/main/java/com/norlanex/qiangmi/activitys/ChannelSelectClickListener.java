/*
 * Opens the channel picker from the order screen with the order's channel list and any earlier
 * selection.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class ChannelSelectClickListener implements View.OnClickListener {

	final OrderDetailActivity outer;
	ChannelSelectClickListener(OrderDetailActivity outer){
		this.outer = outer;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(
				outer,
				TongdaoActivity.class);
		// 把通道数据传过去
		intent.putExtra("data",
				(Serializable) outer.order
						.getTongdao());
		// ids is added only once set, so a first visit carries just the channel data.
		if (outer.ids != null)
			intent.putExtra("ids", (Serializable) outer.ids);
		// The pick comes back through onActivityResult tagged with request code 100.
		outer.startActivityForResult(
				intent, 100);
		
	}
}
