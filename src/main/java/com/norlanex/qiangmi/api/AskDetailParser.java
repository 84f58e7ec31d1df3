/*
 * Runnable posted to the UI thread by UiPostHandler. It turns a JSON reply into a Response that
 * holds at most one AskDetailBean, taken from the data array, and passes it to the callback with
 * true. Unparseable text reports false.
 */
package com.norlanex.qiangmi.api;

import android.util.Log;

import com.norlanex.qiangmi.model.AskDetailBean;
import com.norlanex.qiangmi.model.Response;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class AskDetailParser implements Runnable {
	final UiPostHandler owner;
	private final String json;
	private final Callback callback;

	AskDetailParser(UiPostHandler owner, String json, Callback callback) {
		this.owner = owner;
		this.json = json;
		this.callback = callback;
	}

	@Override
	public void run() {
		Response response = null;
		JSONObject jsAll = null;
		try {
			jsAll = JSON.parseObject(json);
		} catch (Exception e) {
			Log.d("httpserver", "不支持解析:" + json);
			if (callback != null) {
				callback.onResult(false);
			}
			return;
		}

		// If parsing gives null, response stays null and no callback fires at all.
		if (null != jsAll) {
			response = new Response();
			JSONArray array = jsAll.getJSONArray("data");
			List<AskDetailBean> lists = new ArrayList<AskDetailBean>();
			// Only index 0 is read and later elements are ignored; an empty or absent array leaves
			// the data unset.
			if (array != null && array.size() > 0) {
				AskDetailBean askDetailBean = new AskDetailBean();
				askDetailBean.parseFromJson(array.getJSONObject(0));
				lists.add(askDetailBean);
			}
			if(lists.size() > 0) response.setData(lists);
			// Runs after setData and reads the rest of the Response fields from the whole object.
			response.parseFromJSON(jsAll);
		}
		if (response != null && callback != null) {
			callback.onResult(true, response);
		}
	}
}
