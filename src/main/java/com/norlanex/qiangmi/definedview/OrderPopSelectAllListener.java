/*
 * Select-all toggle for the order filter. It flips its own selection and Boolean tag, then pushes
 * the new state to seven option fields.
 */
package com.norlanex.qiangmi.definedview;

import android.view.View;

class OrderPopSelectAllListener implements View.OnClickListener {
	private final OrderPop pop;

	OrderPopSelectAllListener(OrderPop pop) {
		this.pop = pop;
	}
	
	@Override
	public void onClick(View v) {
		// The selectAll tag must be a non-null Boolean that mirrors its selected state.
		if ((Boolean)pop.selectAll.getTag()) {
			pop.selectAll.setSelected(false);
			pop.selectAll.setTag(false);
		} else {
			pop.selectAll.setSelected(true);
			pop.selectAll.setTag(true);
		}
		
		// The tag is read again after the flip, so the options follow the new state: turning
		// select-all on selects each option, and turning it off clears them.
		if ((Boolean)pop.selectAll.getTag()) {
			pop.setViewsSelected(true, pop.netOption);
			pop.setViewsSelected(true, pop.comOption);
			pop.setViewsSelected(true, pop.infoOption);
			pop.setViewsSelected(true, pop.ccOption);
			pop.setViewsSelected(true, pop.cnOption);
			pop.setViewsSelected(true, pop.tvOption);
			pop.setViewsSelected(true, pop.orgOption);
		} else {
			pop.setViewsSelected(false, pop.netOption);
			pop.setViewsSelected(false, pop.comOption);
			pop.setViewsSelected(false, pop.infoOption);
			pop.setViewsSelected(false, pop.ccOption);
			pop.setViewsSelected(false, pop.cnOption);
			pop.setViewsSelected(false, pop.tvOption);
			pop.setViewsSelected(false, pop.orgOption);
		}
	}

}
