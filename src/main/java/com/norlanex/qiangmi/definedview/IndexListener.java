/*
 * Callback receiving the int index a user picks, through onIndexSelected.
 */
package com.norlanex.qiangmi.definedview;

public interface IndexListener {

	public void onIndexSelected(int index);
}
