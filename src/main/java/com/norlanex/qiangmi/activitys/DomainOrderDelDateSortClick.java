/*
 * Handles a tap on the delete-date column header of the order list. It sets orderBy and the header
 * arrow from delDateAsc, and greys the domain header if that column held the sort. It then flips
 * delDateAsc, marks this column active and calls refreshNow on the list.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

import com.norlanex.qiangmi.R;

class DomainOrderDelDateSortClick implements OnClickListener {

	final DomainOrderActivity activity;

	DomainOrderDelDateSortClick(DomainOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The arrow and order key follow the flag's value before it is flipped below. False gives
		// the blue down arrow with Deldate_d; true gives the blue top arrow with Deldate_a.
		if (!activity.delDateAsc) {
			activity.domainTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_blue_down, 0);
			activity.orderBy = "Deldate_d";
		} else {
			activity.domainTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_blue_top, 0);
			activity.orderBy = "Deldate_a";
		}
		if (activity.domainSorted) {
			if (activity.domainAsc) {
				activity.domainNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_gray_down, 0);
			} else {
				activity.domainNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_gary_top, 0);
			}
			// DomainOrderDomainSortClick flips delDateAsc when it takes over the sort, and this
			// line flips domainAsc the same way.
			activity.domainAsc = !activity.domainAsc;
			activity.domainSorted = false;
		}
		// Only one column is sorted at a time; this one becomes active.
		activity.delDateAsc = !activity.delDateAsc;
		activity.delDateSorted = true;
		activity.listView.refreshNow();
	}

}
