/*
 * Click handler that creates the layout's TextSelectPop on first click and then shows it as a
 * drop-down under the select layout.
 */
package com.norlanex.qiangmi.definedview;

import android.view.View;

class TextSelectClickListener implements View.OnClickListener {

	final SearchLayout searchLayout;

	TextSelectClickListener(SearchLayout searchLayout) {
		this.searchLayout = searchLayout;
	}

	@Override
	public void onClick(View v) {
		if(searchLayout.selectPop == null){
			searchLayout.selectPop = new TextSelectPop(searchLayout.context);
		}
		searchLayout.selectPop.showAsDropDown(searchLayout.selectLayout, 0, 0);
	}
}
