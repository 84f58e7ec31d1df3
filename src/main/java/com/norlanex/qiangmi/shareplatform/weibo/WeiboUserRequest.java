package com.norlanex.qiangmi.shareplatform.weibo;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.LocalWeibo;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * 微博用户信息请求，用授权得到的 token 查询一个用户。
 */
public class WeiboUserRequest {
	private final Oauth2AccessToken token;

	/**
	 * The token is kept as given and used for every fetchUser call; nothing here renews it.
	 */
	public WeiboUserRequest(Oauth2AccessToken token) {
		this.token = token;
	}

	/**
	 * The user's JSON (id, name) or the error reaches listener on the main thread.
	 */
	public void fetchUser(long uid, RequestListener listener) {
		LocalWeibo.showUser(token, uid, listener);
	}
}
