/*
 * Handles the search button: an empty box shows a reminder toast; otherwise it hides the soft
 * keyboard and starts a search for the typed text.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;

import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.ToastUtil;

class SearchButtonClickListener implements View.OnClickListener {

	final SearchActivity outer;
	SearchButtonClickListener(SearchActivity outer){
		this.outer = outer;
	}
	@Override
	public void onClick(View v) {
		if (StringUtils.isEmpty(
				outer.searchLayout.getSearchContent())) {
			ToastUtil.showShort(outer,
					"请输入域名");
		} else {
			outer.inputMethodManager
					.hideSoftInputFromWindow(outer.searchLayout
							.getEdit()
							.getWindowToken(), 0);
			outer.startSearch(
					outer.searchLayout.getSearchContent());
		}
		
	}
}
