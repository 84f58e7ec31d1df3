package com.norlanex.qiangmi.api;

import android.app.Activity;

import com.norlanex.qiangmi.model.MyDomainBean;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.ToastUtil;

/**
 * Parses the my-domain reply into a Response of MyDomainBean and passes it to the callback.
 */
class MyDomainTask implements Runnable {
    private final ApiService owner;
    private final String body;
    private final Callback callback;
    private final Activity activity;
    MyDomainTask(ApiService service, String body, Activity activity, Callback callback) {
        this.owner = service;
        this.body = body;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // An empty body counts as a network error: toast first, then false.
        if (StringUtils.isEmpty(body)) {
            ToastUtil.showShort(activity, "网络错误");
            if (callback != null) {
                callback.onResult(false);
            }
            return ;
        }
        Response response = owner.parseResponse(body, MyDomainBean.class);
        // If parsing yields null, the callback is never called, not even with false.
        if (response != null && callback != null) {
            callback.onResult(true, response);
        }
    }
}
