/*
 * Routes clicks inside the bidding popup. Reset clears the filters, confirm closes the window if
 * it is showing, and any other view flips its own selection.
 */
package com.norlanex.qiangmi.definedview;

import android.view.View;

class BiddingPopClickListener implements View.OnClickListener {

	private final BiddingPop pop;

	BiddingPopClickListener(BiddingPop pop) {
		this.pop = pop;
	}
	
	@Override
	public void onClick(View v) {
		if (v == pop.resetButton) {
			pop.resetFilters();
		} else if (v == pop.sureButton) {
			if (pop.popupWindow.isShowing()) {
				pop.popupWindow.dismiss();
			}
		} else {
			// Option views must carry a non-null Boolean tag, which is kept equal to their
			// selected state.
			if ((Boolean)v.getTag()) {
				v.setSelected(false);
				v.setTag(false);
			} else {
				v.setSelected(true);
				v.setTag(true);
			}
		}
	}

}
