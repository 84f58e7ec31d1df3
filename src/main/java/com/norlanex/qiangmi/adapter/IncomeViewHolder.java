package com.norlanex.qiangmi.adapter;

import android.widget.TextView;

/**
 * Keeps the memo, time and amount views of one income row so recycled rows skip the lookups.
 */
class IncomeViewHolder {

	TextView memoView;
	TextView addtimeView;
	TextView moneysumView;
	final IncomeAdapter adapter;

	IncomeViewHolder(IncomeAdapter incomeAdapter) {
		this.adapter = incomeAdapter;
	}
}
