/*
 * Sorts the bidding list by end date, alternating direction on each click. It sets orderBy and a
 * blue arrow from endDateAscending, greys out the domain or price header if either was active,
 * marks end date as active and refreshes the list.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;

import com.norlanex.qiangmi.R;

class DomainBiddingSortEndDateListener implements View.OnClickListener {

	final DomainBiddingActivity activity;

	DomainBiddingSortEndDateListener(DomainBiddingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		// With endDateAscending false the request uses End_date_d and a down arrow; once the flag
		// flips at the end, the next click uses End_date_a.
		if (!activity.endDateAscending) {
			activity.domainTimeView.setCompoundDrawablesWithIntrinsicBounds(0,
					0, R.drawable.icon_arrow_blue_down, 0);
			activity.orderBy = "End_date_d";
		} else {
			activity.domainTimeView.setCompoundDrawablesWithIntrinsicBounds(0,
					0, R.drawable.icon_arrow_blue_top, 0);
			activity.orderBy = "End_date_a";
		}
		// The domain header turns grey, and flipping its flag keeps the grey arrow equal to what
		// the next domain click will choose.
		if (activity.domainSorted) {
			if (activity.domainAscending) {
				activity.domainNameView.setCompoundDrawablesWithIntrinsicBounds(
						0, 0, R.drawable.icon_arrow_gray_down, 0);
			} else {
				activity.domainNameView.setCompoundDrawablesWithIntrinsicBounds(
						0, 0, R.drawable.icon_arrow_gary_top, 0);
			}
			activity.domainSorted = false;
			activity.domainAscending = !activity.domainAscending;
		}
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
		// endDateSorted marks this header as the one that the price and domain listeners will
		// reset.
		activity.endDateSorted = true;
		activity.endDateAscending = !activity.endDateAscending;
		activity.listView.refreshNow();
	}
}
