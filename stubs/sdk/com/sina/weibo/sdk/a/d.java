/*
 * Stand-in for the Sina Weibo SDK: the authorisation listener (shortened name d). a(Bundle) gets
 * the token values (access_token, expires_in, uid), a() a cancel, a(WeiboException) a failure.
 */
package com.sina.weibo.sdk.a;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface d {
	void a(Bundle values);

	void a();

	void a(WeiboException e);
}
