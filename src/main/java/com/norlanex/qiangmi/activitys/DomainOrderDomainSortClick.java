/*
 * Mirror of the delete-date header handler, for the domain-name column. It picks strdomain_d or
 * strdomain_a and the blue arrow from domainAsc. If the delete-date header held the sort, that
 * header is reset to a grey arrow. It then marks the domain column active and refreshes the list.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

import com.norlanex.qiangmi.R;

class DomainOrderDomainSortClick implements OnClickListener {

	final DomainOrderActivity activity;

	DomainOrderDomainSortClick(DomainOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Example: on a first tap with domainAsc false, orderBy becomes strdomain_d and domainAsc
		// turns true, so the next tap picks strdomain_a.
		if (!activity.domainAsc) {
			activity.domainNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_blue_down, 0);
			activity.orderBy = "strdomain_d";
		} else {
			activity.domainNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_blue_top, 0);
			activity.orderBy = "strdomain_a";
		}
		if (activity.delDateSorted) {
			if (activity.delDateAsc) {
				activity.domainTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_gray_down, 0);
			} else {
				activity.domainTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_gary_top, 0);
			}
			activity.delDateSorted = false;
			activity.delDateAsc = !activity.delDateAsc;
		}
		activity.domainAsc = !activity.domainAsc;
		activity.domainSorted = true;
		activity.listView.refreshNow();
	}

}
