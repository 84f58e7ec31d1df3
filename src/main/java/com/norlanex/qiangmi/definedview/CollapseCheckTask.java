/*
 * Checks once, after layout, whether a collapsible text needs its toggle. It then posts
 * CollapseToggleTask to set the first collapsed state.
 */
package com.norlanex.qiangmi.definedview;

import android.view.View;

class CollapseCheckTask implements Runnable {
	final CollapsibleTextView collapsibleTextView;

	CollapseCheckTask(CollapsibleTextView collapsibleTextView) {
		this.collapsibleTextView = collapsibleTextView;
	}

	@Override
	public void run() {
		if (collapsibleTextView.collapsed) {
			if (collapsibleTextView.contentView.getLineCount() <= 1) {
				// Zero matches neither branch of CollapseToggleTask, so text of one line or less
				// stays fully shown with no arrow.
				collapsibleTextView.collapsedLines = 0;
				collapsibleTextView.toggleView.setVisibility(View.GONE);
				collapsibleTextView.contentView.setMaxLines(2);
			}

			collapsibleTextView.post(new CollapseToggleTask(collapsibleTextView));
			collapsibleTextView.collapsed = false;
		}
	}
}
