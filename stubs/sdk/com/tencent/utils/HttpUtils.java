/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.utils.HttpUtils). The app only names its two
 * exception types, in the request listener.
 */
package com.tencent.utils;

public class HttpUtils {

	private HttpUtils() {
	}

	/** A request answered with a non-success HTTP status. */
	public static class HttpStatusException extends Exception {
		private static final long serialVersionUID = 1L;
	}

	/** A request made while no network is available. */
	public static class NetworkUnavailableException extends Exception {
		private static final long serialVersionUID = 1L;
	}
}
