/*
 * Ends a web page load that took too long. Any message runs it, whatever its code. It stops the
 * WebView and hides the WebView and the progress bar. It then sets the title to "超时" (timeout) and
 * shows an error text with the requested url.
 */
package com.norlanex.qiangmi.activitys;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlanex.qiangmi.utils.TitleBarUtil;

class WebTimeoutHandler extends Handler{

    final WebActivity activity;

    WebTimeoutHandler(WebActivity web){
        this.activity = web;
    }

    @Override
    public void handleMessage(Message msg) {


        activity.webView.stopLoading();
        activity.webView.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);
        TitleBarUtil.setTitle(activity, "超时");
        activity.errorMsgView.setVisibility(View.VISIBLE);
        activity.errorMsgView.setText("请检查您的地址:" + activity.url);
        super.handleMessage(msg);

    }
}
