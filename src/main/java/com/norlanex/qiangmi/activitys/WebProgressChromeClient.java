/*
 * Mirrors a WebView's load progress into the activity's progress bar. WebChromeClient reports
 * progress from 0 to 100. The bar is set to that scale on every call, so 45 fills it 45 percent.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norlanex.qiangmi.R;

class WebProgressChromeClient extends WebChromeClient {
    final WebActivity activity;

    WebProgressChromeClient(WebActivity web) {
        this.activity = web;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        activity.progressBar.setMax(100);
        // Any value below 100 makes the bar visible again, so a new page load brings it back after
        // the last one hid it.
        if (progress < 100) {
            if (activity.progressBar.getVisibility() != View.VISIBLE)
                activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(progress);
        } else {
            activity.progressBar.setProgress(100);
            // At 100 the bar is filled, the R.anim.brower animation is played, and the bar is
            // hidden.
            activity.animation = AnimationUtils.loadAnimation(activity,
                    R.anim.brower);
            activity.progressBar.startAnimation(activity.animation);
            // INVISIBLE rather than GONE keeps the layout space; the next page shows it again.
            activity.progressBar.setVisibility(View.INVISIBLE);
        }
        super.onProgressChanged(view, progress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Only delegates to WebChromeClient, so the received page title is not shown anywhere.
        super.onReceivedTitle(view, title);
    }

}
