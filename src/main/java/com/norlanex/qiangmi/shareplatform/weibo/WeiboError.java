package com.norlanex.qiangmi.shareplatform.weibo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微博接口返回的错误：错误码、错误信息和出错的接口。
 */
public class WeiboError {
	private String error;
	private int errorCode;
	private String request;

	/**
	 * Parses the JSON error ({"error", "error_code", "request"}). Never null: text that is not
	 * such an object becomes the error message as it is.
	 */
	public static WeiboError parse(String message) {
		WeiboError weiboError = new WeiboError();
		weiboError.error = message;
		if (message != null) {
			try {
				JSONObject object = new JSONObject(message);
				weiboError.error = object.optString("error", message);
				weiboError.errorCode = object.optInt("error_code");
				weiboError.request = object.optString("request", null);
			} catch (JSONException e) {
				// Not JSON: the message is kept as the error.
			}
		}
		return weiboError;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("微博错误");
		if (errorCode != 0) {
			text.append(' ').append(errorCode);
		}
		text.append(": ").append(error == null ? "未知错误" : error);
		if (request != null) {
			text.append(" (").append(request).append(')');
		}
		return text.toString();
	}
}
