/*
 * Passes a menu option check to selectOption only when it differs from the current option, so
 * re-tapping the active option does nothing.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.menu.OnOptionCheckedListener;

class HomeMenuItemListener implements OnOptionCheckedListener {

	final HomeActivity activity;

	HomeMenuItemListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOptionChecked(int checkedId) {
		if (!activity.menuView.isCurrentOption(checkedId)) {
			activity.selectOption(checkedId);
		}
	}
}
