/*
 * Handles an HTTP string reply. The body is parsed as JSON and read into a ResponseBase, and its
 * ret decides whether the Callback gets true or false. An unparseable body is logged under the
 * httpserver tag and reports false. A transport failure shows a short network-error toast and then
 * reports false.
 */
package com.norlanex.qiangmi.api;

import android.app.Activity;
import android.util.Log;

import com.norlanex.qiangmi.model.ResponseBase;
import com.norlanex.qiangmi.utils.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.tsz.afinal.http.AjaxCallBack;

class AddAskCallback extends AjaxCallBack<String> {
    final ApiService owner;

    private final Callback callback;
    private final Activity activity;

    AddAskCallback(ApiService owner, Callback callback, Activity activity) {
        this.owner = owner;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        ResponseBase response = new ResponseBase();
        JSONObject responseObj;
        try {
            responseObj = JSON.parseObject(body);
        } catch (Exception e) {
            Log.d("httpserver", "不支持解析:" + body);
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        // A ret of 0 counts as success and any other value as failure.
        response.parseFromJSON(responseObj);
        if (response.getRet() == 0) {
            callback.onResult(true);
        } else {
            callback.onResult(false);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        ToastUtil.showShort(activity, "网络错误");
        if (callback != null) {
            callback.onResult(false);
        }

    }
}
