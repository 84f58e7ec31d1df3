package com.norlanex.qiangmi.activitys;

import android.view.View;

import com.norlanex.qiangmi.R;

/**
 * 时间排序监听
 * 
 */
class MyFocusDomainTimeSortClickListener implements View.OnClickListener {
	final MyFocusDomainActivity activity;

	MyFocusDomainTimeSortClickListener(MyFocusDomainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The left arrow shows the direction the time sort takes next, because timeSortDown is
		// flipped at the end of this method.
		if (!activity.timeSortDown) {
			activity.leftTabView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.icon_arrow_blue_down, 0);
		} else {
			activity.leftTabView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.icon_arrow_blue_top, 0);
		}

		// priceSortActive is set when price sort was the active sort. Its arrow turns gray, it is
		// marked inactive, and priceSortDown is flipped once more to undo its pending direction.
		if (activity.priceSortActive) {
			if (activity.priceSortDown) {
				activity.rightTabView.setCompoundDrawablesWithIntrinsicBounds(
						0, 0, R.drawable.icon_arrow_gray_down, 0);

			} else {
				activity.rightTabView.setCompoundDrawablesWithIntrinsicBounds(
						0, 0, R.drawable.icon_arrow_gary_top, 0);
			}
			activity.priceSortActive = false;
			activity.priceSortDown = !activity.priceSortDown;
		}
		// timeSortActive marks time sort as the active sort. The price sort listener reads it to gray out
		// this arrow.
		activity.timeSortActive = true;
		activity.timeSortDown = !activity.timeSortDown;

		// A sort change reloads only the current tab's list, so the new order is fetched from the
		// server.
		if (activity.currentTab == 0) {
			activity.allListView.refreshNow();
		} else if (activity.currentTab == 1) {
			activity.activeListView.refreshNow();
		} else if (activity.currentTab == 2) {
			activity.endedListView.refreshNow();
		}
	}
}
