/*
 * Callback told the index of the menu option that was checked.
 */
package com.norlanex.qiangmi.menu;

public interface OnOptionCheckedListener {
	public void onOptionChecked(int index);
}
