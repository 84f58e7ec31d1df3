/*
 * Flips a CollapsibleTextView between one ellipsized line and its full text, swapping the arrow
 * icon; each run advances the state once.
 */
package com.norlanex.qiangmi.definedview;

import android.text.TextUtils;
import android.view.View;

import com.norlanex.qiangmi.R;

class CollapseToggleTask implements Runnable {
	final CollapsibleTextView collapsibleTextView;

	CollapseToggleTask(CollapsibleTextView collapsibleTextView) {
		this.collapsibleTextView = collapsibleTextView;
	}

	@Override
	public void run() {
		// state 2 = expanded, state 1 = collapsed to one line
		if (collapsibleTextView.collapsedLines == 2) {
			collapsibleTextView.contentView.setMaxLines(1);
			collapsibleTextView.contentView.setEllipsize(TextUtils.TruncateAt.END);

			collapsibleTextView.toggleView.setVisibility(View.VISIBLE);
			collapsibleTextView.toggleView.setImageResource(R.drawable.icon_arrow_down);

			collapsibleTextView.collapsedLines = 1;

		} else if (collapsibleTextView.collapsedLines == 1) {
			collapsibleTextView.contentView.setMaxLines(Integer.MAX_VALUE);

			collapsibleTextView.toggleView.setVisibility(View.VISIBLE);
			collapsibleTextView.toggleView.setImageResource(R.drawable.icon_arrow_top);

			collapsibleTextView.collapsedLines = 2;
		}
	}
}
