package com.norlanex.qiangmi.definedview;

import android.support.v4.view.ca;

/**
 * Moves the tab cursor whenever the page changes.
 */
public class ListGroupPageListener implements ca {
	final MyListGroupView listGroup;

	public ListGroupPageListener(MyListGroupView listGroup) {
		this.listGroup = listGroup;
	}
	
	@Override
	public void a(int arg0) {
		listGroup.moveCursor(arg0);
	}

	@Override
	public void a(int arg0, float arg1, int arg2) {

	}

	@Override
	public void b(int arg0) {

	}
}
