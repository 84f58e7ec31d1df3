package com.norlanex.qiangmi.adapter;

import android.widget.TextView;

/**
 * Holds the three text views of a followed-domain row, found once when the row is inflated and
 * reused from the view's tag.
 */
class FocusDomainViewHolder {

	TextView domainNameView;
	TextView domainTimeView;
	TextView domainActionView;
	final FocusDomainAdapter adapter;

	FocusDomainViewHolder(FocusDomainAdapter focusDomainAdapter) {
		this.adapter = focusDomainAdapter;
	}

}
