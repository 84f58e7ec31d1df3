/*
 * Receives the finished DbRequestPack, from which query results can be read through getResults.
 */
package com.norlanex.qiangmi.db;

public interface DbRequestCallback {

	public void onComplete(DbRequestPack pack);
}
