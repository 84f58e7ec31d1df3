/*
 * Stand-in for the Sina Weibo SDK: the request listener (shortened name f). a(String) gets the
 * response body, a(WeiboException) a refused request.
 */
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface f {
	void a(String response);

	void a(WeiboException e);
}
