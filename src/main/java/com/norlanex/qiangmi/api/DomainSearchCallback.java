/*
 * Feeds an HTTP string reply to ApiService.parseResponse with DomainSearchBean as the item class.
 * The Callback gets true plus the Response when that is non-null, otherwise false. A transport
 * failure shows a network-error toast and reports false.
 */
package com.norlanex.qiangmi.api;

import android.app.Activity;

import com.norlanex.qiangmi.model.DomainSearchBean;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.utils.ToastUtil;

import net.tsz.afinal.http.AjaxCallBack;

class DomainSearchCallback extends AjaxCallBack<String> {
    final ApiService owner;

    private final Callback callback;
    private final Activity activity;
    DomainSearchCallback(ApiService owner, Callback callback, Activity activity) {
        this.owner = owner;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        // A null Response, for example from a body that does not parse, goes to the false branch.
        Response response = owner.parseResponse(body, DomainSearchBean.class);
        if (response != null && callback != null) {
            callback.onResult(true, response);
        } else if (callback != null) {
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
