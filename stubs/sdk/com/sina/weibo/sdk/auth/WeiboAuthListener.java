/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.auth.WeiboAuthListener): the authorisation
 * listener. onComplete gets the token values (access_token, expires_in, uid), onCancel a cancel,
 * onWeiboException a failure.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
	void onComplete(Bundle values);

	void onCancel();

	void onWeiboException(WeiboException e);
}
