/*
 * Callback receiving the keyword chosen in a search, through onSelected.
 */
package com.norlanex.qiangmi.definedview;

public interface SearchListener {

	public void onSelected(String keyword);
}
