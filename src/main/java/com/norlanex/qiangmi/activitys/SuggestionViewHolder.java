/*
 * Holds a suggestion row's name view so recycled rows skip the lookup.
 */
package com.norlanex.qiangmi.activitys;

import android.widget.TextView;

/**
 * 域名搜索下拉列表的条目
 */
class SuggestionViewHolder {
	
	final SuggestionAdapter owner;
	SuggestionViewHolder(SuggestionAdapter owner){
		this.owner = owner;
	}
	
	TextView nameView;
}
