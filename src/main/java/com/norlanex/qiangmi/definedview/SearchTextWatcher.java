/*
 * Keeps a SearchLayout in step with its text field: after each edit it stores the keyword, swaps
 * the field's left icon and the search icon's visibility, then notifies the layout's optional
 * listeners.
 */
package com.norlanex.qiangmi.definedview;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.norlanex.qiangmi.R;

class SearchTextWatcher implements TextWatcher {

	final SearchLayout searchLayout;

	SearchTextWatcher(SearchLayout searchLayout) {
		this.searchLayout = searchLayout;
	}

	@Override
	public void afterTextChanged(Editable s) {

		searchLayout.keyword = s.toString();

		// Empty text shows the add prompt and hides the search icon, unless the layout allows
		// empty searches.
		if ("".equals(searchLayout.keyword) && !searchLayout.canSearchEmpty) {

			Drawable addIcon = searchLayout.getResources().getDrawable(R.drawable.search_prompt_add);
			// setCompoundDrawables draws using the drawable's own bounds, so they are set to its
			// minimum size first.
			addIcon.setBounds(0, 0, addIcon.getMinimumWidth(), addIcon.getMinimumHeight());
			searchLayout.editText.setCompoundDrawables(addIcon, null, null, null);
			searchLayout.searchIcon.setVisibility(View.GONE);
		}else{
			searchLayout.editText.setCompoundDrawables(null, null, null, null);
			searchLayout.searchIcon.setVisibility(View.VISIBLE);
		}

		if(searchLayout.contentChangeListener != null){
			// The content listener always gets a null view, so it must not rely on its argument.
			searchLayout.contentChangeListener.onClick(null);
		}

		if(searchLayout.keywordListener != null){
			searchLayout.keywordListener.onSelected(searchLayout.keyword);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
