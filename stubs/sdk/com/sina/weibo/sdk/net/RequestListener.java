/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.net.RequestListener). onComplete gets the
 * response body, onWeiboException a refused request.
 */
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {
	void onComplete(String response);

	void onWeiboException(WeiboException e);
}
