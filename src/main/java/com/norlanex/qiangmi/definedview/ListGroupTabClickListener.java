/*
 * Tab click handler that jumps the list group's pager to the page index fixed at construction.
 */
package com.norlanex.qiangmi.definedview;

import android.view.View;

public class ListGroupTabClickListener implements View.OnClickListener {
	int index = 0;

	final MyListGroupView listGroup;

	public ListGroupTabClickListener(MyListGroupView listGroup, int index) {
		this.listGroup = listGroup;
		this.index = index;
	}

	@Override
	public void onClick(View arg0) {
		listGroup.viewPager.setCurrentItem(index);
	}
}
