/*
 * Searches for the tapped suggestion after hiding the soft keyboard, reading the name from the
 * adapter at the tapped position.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.widget.AdapterView;

class SuggestionItemClickListener implements AdapterView.OnItemClickListener {

	final SearchActivity outer;
	SuggestionItemClickListener(SearchActivity outer){
		this.outer = outer;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// 隐藏键盘
		outer.inputMethodManager.hideSoftInputFromWindow(outer.searchLayout
				.getEdit().getWindowToken(), 0);

		String name = outer.adapter.getSuggestion(position);
		outer.startSearch(name);
	}
}
