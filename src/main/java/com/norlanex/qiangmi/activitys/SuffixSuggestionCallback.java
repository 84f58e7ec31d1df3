/*
 * Rebuilds the search suggestions when text is selected, offering five common suffixes for a plain
 * name.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.definedview.SearchListener;
import com.norlanex.qiangmi.utils.StringUtils;

class SuffixSuggestionCallback implements SearchListener {
	
	final SearchActivity outer;
	SuffixSuggestionCallback(SearchActivity outer){
		this.outer = outer;
	}
	
	@Override
	public void onSelected(String line) {
		
		outer.items.clear();
		
		// Empty, invalid or dotted text leaves the list empty; for example "abc" gives abc.com,
		// abc.net, abc.cn, abc.com.cn and abc.net.cn.
		if (!StringUtils.isEmpty(line) && !StringUtils.isInvalid(line)
				&& line.indexOf(".") < 0) {
			outer.items.add(line + ".com");
			outer.items.add(line + ".net");
			outer.items.add(line + ".cn");
			outer.items.add(line + ".com.cn");
			outer.items.add(line + ".net.cn");
		}
		if (outer.adapter != null)
			outer.adapter.notifyDataSetChanged();
	}
}
