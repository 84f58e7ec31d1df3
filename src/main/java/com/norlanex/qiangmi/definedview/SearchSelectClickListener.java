/*
 * Swaps the type label's text with the text in the select popup, then closes the popup.
 */
package com.norlanex.qiangmi.definedview;

import android.view.View;

class SearchSelectClickListener implements View.OnClickListener {
	private final SearchLayout layout;

	SearchSelectClickListener(SearchLayout layout) {
		this.layout = layout;
	}
	
	@Override
	public void onClick(View arg0) {
		// Example: label "Whois" and popup "预定" become label "预定" and popup "Whois".
		String temp = layout.selectText.getText().toString();
		layout.selectText.setText(layout.selectPop.getSelectedText());
		layout.selectPop.setText(temp);
		if (layout.selectPop != null) {
			if (layout.selectPop.isShowing()) {
				layout.selectPop.dismiss();
			}
		}
	}

}
