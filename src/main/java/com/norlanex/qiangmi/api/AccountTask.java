/*
 * Turns an account-info JSON reply into a map of five string fields and passes it to the caller's
 * Callback. UiThreadCallback.onSuccess posts it to the UI thread with the raw body. A parse
 * exception, a null parse result or any ret other than the string "0" reports false. A null
 * callback is skipped on every path.
 */
package com.norlanex.qiangmi.api;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

class AccountTask implements Runnable {
    final UiThreadCallback owner;

    private final String json;
    private final Callback callback;

    AccountTask(UiThreadCallback owner, String json, Callback callback) {
        this.owner = owner;
        this.json = json;
        this.callback = callback;
    }

    @Override
    public void run() {
        JSONObject responseObj;
        try {
            responseObj = JSON.parseObject(json);
        } catch (Exception e) {
            Log.d("httpserver", "不支持解析:" + json);
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        // A null parse result gives a null ret, so it takes the failure branch below instead of
        // throwing.
        String ret = responseObj == null ? null : responseObj.getString("ret");
        if ("0".equals(ret)) {
            // Server keys are stored under local keys, e.g. zongmoeny becomes allmoney and
            // keyongmoeny becomes canuse. Values stay strings, and getString leaves null for a key
            // the reply lacks.
            Map<String, Object> account = new HashMap<String, Object>();
            String canuse = responseObj.getString("keyongmoeny");
            String amount = responseObj.getString("zongmoeny");
            String freeze = responseObj.getString("dongjiemoeny");
            String name = responseObj.getString("name");
            String id = responseObj.getString("id");
            account.put("canuse", canuse);
            account.put("allmoney", amount);
            account.put("freeze", freeze);
            account.put("name", name);
            account.put("id", id);
            if (callback != null) {
                callback.onResult(true, account);
            }
        } else if (callback != null) {
            callback.onResult(false);
        }
    }
}
