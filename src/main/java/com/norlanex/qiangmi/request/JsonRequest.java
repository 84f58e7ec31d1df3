/*
 * Parses response text into a Response, reading its data array as a list of the given class.
 * onResponse then hands the result to the callback on the UI thread through ResponseTask, or
 * reports a network error when parsing fails.
 */
package com.norlanex.qiangmi.request;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.model.Response;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class JsonRequest extends BaseRequest{
	
	/**
	 * Set by onResponse before ResponseTask reads it on the UI thread.
	 */
	Response response;
	private Class dataClass;
	
	public JsonRequest(Context context, Callback callback, Class clazz){
		super(context, callback);
		this.dataClass = clazz;
	}
	
	/**
	 * Returns null when the text is not a JSON object; onResponse then reports a network error.
	 */
	public static Response parseResponse(String jsonString, Class dataClass){
		Response response = null;
		JSONObject jObject = null;
		try {
            jObject = JSON.parseObject(jsonString);
            if (null == jObject) {
                return null;
            }
    	} catch (Exception e) {
    		Log.d("httpserver", "不支持json解析:" + jsonString);
    		return null;
    	}
		response = new Response();
        JSONArray array = jObject.getJSONArray("data");
        // The data array is serialized back to text and parsed again as a list of dataClass.
        List datas = array == null ? null : JSON.parseArray(array.toJSONString(), dataClass);
        // A missing or empty array leaves the response data unset.
        if(datas != null && datas.size() > 0)response.setData(datas);
        // parseFromJSON then reads from the whole JSON object.
        response.parseFromJSON(jObject);
    	return response;
	}

	@Override
	public void onResponse(String responseString) {
		response = parseResponse(responseString, dataClass);
		if (response != null && callback != null) {
        	((Activity) context).runOnUiThread(new ResponseTask(this));
        } else if (response == null) {
        	onError();
        }
	}

}
