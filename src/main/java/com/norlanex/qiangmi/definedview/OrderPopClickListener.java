package com.norlanex.qiangmi.definedview;

import android.view.View;

import com.norlanex.qiangmi.bidding.ActionMessage;

/**
 * Reset, confirm, and toggling of option views; every other view needs a Boolean tag.
 */
class OrderPopClickListener implements View.OnClickListener {

	final OrderPop pop;

	OrderPopClickListener(OrderPop pop) {
		this.pop = pop;
	}

	@Override
	public void onClick(View v) {
		if (v == pop.resetButton) {
			pop.reset();
		} else if (v == pop.sureButton) {

			pop.popupWindow.dismissWithAnimation();

			// The popup always closes; hasAnySelection collects the options, and the update is sent
			// even when none is selected, so a cleared filter reloads the list unfiltered.
			pop.hasAnySelection();
			OrderPop.eventBus.post(ActionMessage.withAction(OrderPop.UPDATE_ACTION));

		} else {
			if ((Boolean) v.getTag()) {
				v.setSelected(false);
				v.setTag(false);
			} else {
				v.setSelected(true);
				v.setTag(true);
			}
		}
	}

}
