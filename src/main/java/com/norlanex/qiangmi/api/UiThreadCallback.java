/*
 * Moves HTTP results onto the activity's UI thread. A success body is wrapped in an AccountTask,
 * and a failure in a NetworkErrorTask. Each is posted through runOnUiThread, so the caller's
 * Callback runs on the main thread.
 */
package com.norlanex.qiangmi.api;

import android.app.Activity;

import net.tsz.afinal.http.AjaxCallBack;

class UiThreadCallback extends AjaxCallBack<String> {
    final ApiService owner;

    private final Activity activity;
    private final Callback callback;

    UiThreadCallback(ApiService owner, Activity activity, Callback callback) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new AccountTask(this, body, callback));
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        activity.runOnUiThread(new NetworkErrorTask(this, activity, callback));
    }

}
