package com.norlanex.qiangmi.activitys;

import android.view.View;

import com.norlanex.qiangmi.R;

/**
 * 价钱排序监听
 * 
 */
class MyFocusDomainPriceSortClickListener implements View.OnClickListener {
	final MyFocusDomainActivity activity;

	MyFocusDomainPriceSortClickListener(MyFocusDomainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The right arrow shows the direction the price sort takes next, because priceSortDown is
		// flipped below.
		if (!activity.priceSortDown) {
			activity.rightTabView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.icon_arrow_blue_down, 0);
		} else {
			activity.rightTabView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.icon_arrow_blue_top, 0);
		}
		// When time sort was active, its arrow turns gray and it is marked inactive. timeSortDown
		// is flipped once more to undo its pending direction.
		if (activity.timeSortActive) {
			if (activity.timeSortDown) {
				activity.leftTabView.setCompoundDrawablesWithIntrinsicBounds(0,
						0, R.drawable.icon_arrow_gray_down, 0);
			} else {
				activity.leftTabView.setCompoundDrawablesWithIntrinsicBounds(0,
						0, R.drawable.icon_arrow_gary_top, 0);
			}
			activity.timeSortActive = false;
			activity.timeSortDown = !activity.timeSortDown;
		}
		// priceSortActive marks price sort as the active sort. The time sort listener reads it.
		activity.priceSortActive = true;
		activity.priceSortDown = !activity.priceSortDown;
		// Only the current tab's list is reloaded with the new price order.
		if (activity.currentTab == 0) {
			activity.allListView.refreshNow();
		} else if (activity.currentTab == 1) {
			activity.activeListView.refreshNow();
		} else if (activity.currentTab == 2) {
			activity.endedListView.refreshNow();
		}
	}

}
