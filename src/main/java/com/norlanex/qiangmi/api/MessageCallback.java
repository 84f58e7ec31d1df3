/*
 * Handles a plain yes/no HTTP reply. A ret equal to the string "0" reports true. Any other reply
 * shows the server's msg text as a toast and reports false. An unparseable body is logged and
 * reports false with no toast. A transport failure toasts a network error.
 */
package com.norlanex.qiangmi.api;

import android.app.Activity;
import android.util.Log;

import com.norlanex.qiangmi.utils.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.tsz.afinal.http.AjaxCallBack;

class MessageCallback extends AjaxCallBack<String> {
    final ApiService owner;

    private final Callback callback;
    private final Activity activity;

    MessageCallback(ApiService owner, Callback callback, Activity activity) {
        this.owner = owner;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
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
        // The null guard matters when parsing returns no object, which then falls to the else
        // branch.
        String ret = responseObj == null ? null : responseObj.getString("ret");
        if ("0".equals(ret)) {
            if (callback != null) {
                callback.onResult(true);
            }
        } else {
            // Without a parsed object there is no msg to read, so the generic network-error text
            // is shown instead.
            String msg = responseObj == null ? "网络错误" : responseObj.getString("msg");
            ToastUtil.showShort(activity, msg);
            if (callback != null) {
                callback.onResult(false);
            }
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
