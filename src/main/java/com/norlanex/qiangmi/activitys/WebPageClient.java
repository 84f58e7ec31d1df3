package com.norlanex.qiangmi.activitys;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Checks the load once loadTimeout has passed after a page starts.
 */
class WebPageClient extends WebViewClient {

	final WebActivity activity;

	WebPageClient(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// One check is posted for each page start, so a redirect posts another; each runs after
		// loadTimeout milliseconds.
		activity.handler.postDelayed(new WebProgressPollTask(this), activity.loadTimeout);
	}
}
