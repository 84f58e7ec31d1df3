package com.norlanex.qiangmi.activitys;

/**
 * If the page is still under 100% when this runs, message 17 triggers WebTimeoutHandler.
 */
class WebProgressPollTask implements Runnable {

    final WebPageClient task;

    WebProgressPollTask(WebPageClient poll){
        this.task = poll;
    }

    @Override
    public void run() {
        if (task.activity.webView.getProgress() < 100)
            task.activity.handler.sendEmptyMessage(17);
    }
}
