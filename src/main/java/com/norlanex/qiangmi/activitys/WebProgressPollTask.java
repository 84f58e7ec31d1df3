/*
 * When run, posts message 17 to the web activity's handler, but only if the page has not finished
 * loading.
 */
package com.norlanex.qiangmi.activitys;

class WebProgressPollTask implements Runnable {

    final WebPageClient client;

    WebProgressPollTask(WebPageClient client){
        this.client = client;
    }

    @Override
    public void run() {
        if (client.activity.webView.getProgress() < 100)
            client.activity.handler.sendEmptyMessage(17);
    }
}
