package com.norlanex.qiangmi.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil
{
	/**
	 * Returns the active network info, or null when the context is null, the connectivity service
	 * is missing, or no network is active.
	 */
	public static NetworkInfo getActiveNetwork(Context context)
	{
		if (context == null) {
			return null;
		}
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return null;
		}
		return connectivityManager.getActiveNetworkInfo();
	}
}
