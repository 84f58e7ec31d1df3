/*
 * Creates a RemindeHour for the order screen and sets that screen as its listener.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;

import com.norlanex.qiangmi.definedview.RemindeHour;

class ReminderClickListener implements View.OnClickListener {

	final OrderDetailActivity  outer;
	ReminderClickListener(OrderDetailActivity outer){
		this.outer = outer;
	}
	@Override
	public void onClick(View v) {
		new RemindeHour(outer).setListener(outer);
		
	}

}
