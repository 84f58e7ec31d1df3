/*
 * Routes each message to the order screen's pay dialog, passing msg.what as the dialog's mode.
 */
package com.norlanex.qiangmi.activitys;

import android.os.Handler;
import android.os.Message;

class OrderDetailHandler extends Handler {

	final OrderDetailActivity outer;

	OrderDetailHandler(OrderDetailActivity outer){
		this.outer = outer;
	}
	@Override
	public void handleMessage(Message msg) {
		outer.showPayDialog(msg.what);
	}
}
