/*
 * Makes the six pattern views act as a single choice that can also be cleared. The other views are
 * turned off first, then the clicked one toggles.
 */
package com.norlanex.qiangmi.definedview;

import android.view.View;

class OrderPopTabClickListener implements View.OnClickListener {
	final OrderPop pop;

	OrderPopTabClickListener(OrderPop pop) {
		this.pop = pop;
	}

	@Override
	public void onClick(View v) {

		if (v != pop.allPatterns) {
			pop.setViewsSelected(false, pop.allPatterns);
		}
		if (v != pop.aaabPattern) {
			pop.setViewsSelected(false, pop.aaabPattern);
		}
		if (v != pop.aabbPattern) {
			pop.setViewsSelected(false, pop.aabbPattern);
		}
		if (v != pop.ababPattern) {
			pop.setViewsSelected(false, pop.ababPattern);
		}
		if (v != pop.abbaPattern) {
			pop.setViewsSelected(false, pop.abbaPattern);
		}
		if (v != pop.abbbPattern) {
			pop.setViewsSelected(false, pop.abbbPattern);
		}

		// The clicked view's Boolean tag is its current state; a selected view becomes unselected,
		// leaving no pattern chosen.
		if ((Boolean) v.getTag()) {
			pop.setViewsSelected(false, v);
		} else {
			pop.setViewsSelected(true, v);
		}
	}

}
