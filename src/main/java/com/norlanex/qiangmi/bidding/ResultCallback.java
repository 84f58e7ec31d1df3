/*
 * Single-method callback through which an ActionMessage result is handed to a listener.
 */
package com.norlanex.qiangmi.bidding;

public interface ResultCallback {
	public void onResult(ActionMessage message);
}
