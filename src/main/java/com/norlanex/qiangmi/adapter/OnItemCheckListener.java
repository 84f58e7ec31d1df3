/*
 * Receives a row's position and its new checked state when the row's check box changes.
 */
package com.norlanex.qiangmi.adapter;

public interface OnItemCheckListener {
	void onItemCheck(int position, boolean checked);
}
