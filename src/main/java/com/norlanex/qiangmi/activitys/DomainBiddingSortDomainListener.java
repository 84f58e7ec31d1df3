/*
 * Sorts the bidding list by domain name, flipping the direction on each click. It chooses orderBy
 * and a blue arrow from domainAscending, greys out whichever other header was active, marks the
 * domain header active and refreshes the list.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;

import com.norlanex.qiangmi.R;

class DomainBiddingSortDomainListener implements View.OnClickListener {

	final DomainBiddingActivity activity;

	DomainBiddingSortDomainListener(DomainBiddingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		// A false flag picks the down arrow and strdomain_d, and a true flag picks the up arrow
		// and strdomain_a. The flag flips at the end, so clicks alternate between the two
		// directions.
		if (!activity.domainAscending) {
			activity.domainNameView.setCompoundDrawablesWithIntrinsicBounds(0,
					0, R.drawable.icon_arrow_blue_down, 0);
			activity.orderBy = "strdomain_d";
		} else {
			activity.domainNameView.setCompoundDrawablesWithIntrinsicBounds(0,
					0, R.drawable.icon_arrow_blue_top, 0);
			activity.orderBy = "strdomain_a";
		}
		// Turning price grey also flips its flag. The grey arrow therefore matches the direction
		// that the next price click will choose: a true flag shows a grey down arrow and becomes
		// false, and a false flag is what selects descending.
		if (activity.priceSorted) {
			if (activity.priceAscending) {
				activity.domainPriceView.setCompoundDrawablesWithIntrinsicBounds(
						0, 0, R.drawable.icon_arrow_gray_down, 0);
			} else {
				activity.domainPriceView.setCompoundDrawablesWithIntrinsicBounds(
						0, 0, R.drawable.icon_arrow_gary_top, 0);
			}
			activity.priceSorted = false;
			activity.priceAscending = !activity.priceAscending;
		}
		if (activity.endDateSorted) {
			if (activity.endDateAscending) {
				activity.domainTimeView.setCompoundDrawablesWithIntrinsicBounds(
						0, 0, R.drawable.icon_arrow_gray_down, 0);
			} else {
				activity.domainTimeView.setCompoundDrawablesWithIntrinsicBounds(
						0, 0, R.drawable.icon_arrow_gary_top, 0);
			}
			activity.endDateSorted = false;
			activity.endDateAscending = !activity.endDateAscending;
		}
		// domainSorted lets the other two sort listeners know this header is the one they must
		// grey out.
		activity.domainSorted = true;
		activity.domainAscending = !activity.domainAscending;
		activity.listView.refreshNow();
	}
}
