/*
 * Sorts the bidding list by current price, toggling direction on each click. orderBy and the blue
 * arrow follow priceAscending; any active domain or end-date header is reset to grey, price is
 * marked active, and the list is refreshed.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;

import com.norlanex.qiangmi.R;

class DomainBiddingSortPriceListener implements View.OnClickListener {

	final DomainBiddingActivity activity;

	DomainBiddingSortPriceListener(DomainBiddingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		// If priceAscending is false, Currently_price_d and the down arrow are applied; the flip
		// at the end makes the next click apply Currently_price_a.
		if (!activity.priceAscending) {
			activity.domainPriceView.setCompoundDrawablesWithIntrinsicBounds(0,
					0, R.drawable.icon_arrow_blue_down, 0);
			activity.orderBy = "Currently_price_d";
		} else {
			activity.domainPriceView.setCompoundDrawablesWithIntrinsicBounds(0,
					0, R.drawable.icon_arrow_blue_top, 0);
			activity.orderBy = "Currently_price_a";
		}
		// Greying the domain header and flipping domainAscending keeps its grey arrow showing the
		// direction that a later domain click will request.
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
		// priceSorted tells the domain and end-date listeners that price is the header they must
		// grey out.
		activity.priceSorted = true;
		activity.priceAscending = !activity.priceAscending;
		activity.listView.refreshNow();
	}
}
