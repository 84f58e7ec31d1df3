/*
 * Forwards each newly selected pager page to MyListGroupView.moveCursor; scroll progress and state
 * changes are ignored.
 */
package com.norlanex.qiangmi.definedview;

import android.support.v4.view.ViewPager;

public class ListGroupPageListener implements ViewPager.OnPageChangeListener {
	final MyListGroupView listGroup;

	public ListGroupPageListener(MyListGroupView listGroup) {
		this.listGroup = listGroup;
	}
	
	@Override
	public void onPageSelected(int position) {
		listGroup.moveCursor(position);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}
}
