/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.exception.WeiboException). The failure the
 * stand-in reports to auth and request listeners; for a refused request its message is the JSON
 * error object ({"error", "error_code", "request"}).
 */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public WeiboException(String message) {
		super(message);
	}
}
