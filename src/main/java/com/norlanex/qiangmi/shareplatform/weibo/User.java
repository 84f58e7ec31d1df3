package com.norlanex.qiangmi.shareplatform.weibo;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方登录得到的用户：微博用户或 QQ 用户，只取昵称。
 */
public class User {
	public String name;

	/**
	 * Parses a Weibo user object. Returns null when json is not a JSON object or has no name.
	 */
	public static User parse(String json) {
		try {
			JSONObject object = new JSONObject(json);
			// This is checked first so that a missing name returns null instead of making
			// getString throw.
			if (!object.has("name")) {
				return null;
			}
			User user = new User();
			user.name = object.getString("name");
			return user;
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * Reads the nickname of a QQ user-info answer. A missing nickname leaves name null; a null
	 * object gives null.
	 */
	public static User parseQQ(Context context, JSONObject object) {
		if (object == null) {
			return null;
		}
		User user = new User();
		// The null fallback keeps a missing nickname null rather than an empty string.
		user.name = object.optString("nickname", null);
		return user;
	}
}
