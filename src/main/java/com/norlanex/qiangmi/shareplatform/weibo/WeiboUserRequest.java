package com.norlanex.qiangmi.shareplatform.weibo;

import com.sina.weibo.sdk.a.a_2;
import com.sina.weibo.sdk.net.LocalWeibo;
import com.sina.weibo.sdk.net.f;

/**
 * 微博用户信息请求，用授权得到的 token 查询一个用户。
 */
public class WeiboUserRequest {
	private final a_2 token;

	public WeiboUserRequest(a_2 token) {
		this.token = token;
	}

	/**
	 * The user's JSON (id, name) or the error reaches listener on the main thread.
	 */
	public void fetchUser(long uid, f listener) {
		LocalWeibo.showUser(token, uid, listener);
	}
}
