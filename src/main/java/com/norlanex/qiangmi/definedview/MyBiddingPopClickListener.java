package com.norlanex.qiangmi.definedview;

import android.view.View;

import com.norlanex.qiangmi.bidding.ActionMessage;

/**
 * Handles reset and confirm, and makes the two state views act as one optional choice.
 */
class MyBiddingPopClickListener implements View.OnClickListener {

	private final MyBiddingPop pop;

	MyBiddingPopClickListener(MyBiddingPop pop) {
		this.pop = pop;
	}

	@Override
	public void onClick(View v) {
		if (v == pop.resetButton) {
			pop.reset();
		} else if (v == pop.sureButton) {
			// The popup closes on confirm; isInputValid reads the input and state, and the update is
			// sent also when both are empty, so a cleared filter reloads the tab unfiltered.
			pop.popWindow.dismissWithAnimation();
			pop.isInputValid();
			MyBiddingPop.eventBus.post(ActionMessage
					.withAction(MyBiddingPop.UPDATE_ACTION));
		} else if (v == pop.stateOneView) {
			// Selecting one state view clears the other, so at most one is selected. Clicking a
			// selected view deselects it, leaving both off.
			if ((Boolean) v.getTag()) {
				v.setSelected(false);
				v.setTag(false);
			} else {
				v.setSelected(true);
				v.setTag(true);

				if ((Boolean) pop.stateTwoView.getTag()) {
					pop.stateTwoView.setTag(false);
					pop.stateTwoView.setSelected(false);
				}
			}
		} else if (v == pop.stateTwoView) {
			if ((Boolean) v.getTag()) {
				v.setSelected(false);
				v.setTag(false);
			} else {
				v.setSelected(true);
				v.setTag(true);

				if ((Boolean) pop.stateOneView.getTag()) {
					pop.stateOneView.setTag(false);
					pop.stateOneView.setSelected(false);
				}
			}
		}
	}

}
