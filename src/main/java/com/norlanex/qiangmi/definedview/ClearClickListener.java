/*
 * Click handler that empties the search text field of the SearchLayout it was built with.
 */
package com.norlanex.qiangmi.definedview;

import android.view.View;

class ClearClickListener implements View.OnClickListener {

	final SearchLayout searchLayout;

	ClearClickListener(SearchLayout searchLayout) {
		this.searchLayout = searchLayout;
	}

	@Override
	public void onClick(View v) {
		searchLayout.editText.setText("");
	}
}
