/*
 * Runs on the UI thread to parse a search reply into BiddingBean items. A response with at least
 * one item goes to the callback with true. Otherwise a "no data found" toast is shown and false is
 * reported.
 */
package com.norlanex.qiangmi.api;

import android.app.Activity;

import com.norlanex.qiangmi.model.BiddingBean;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.utils.ToastUtil;

class BiddingSearchTask implements Runnable {
	final BiddingSearchHandler owner;
	private final String json;
	private final Callback callback;
	private final Activity activity;

	BiddingSearchTask(BiddingSearchHandler owner, String json,
			Callback callback, Activity activity) {
		this.owner = owner;
		this.json = json;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {
        Response response = this.owner.executor.parseResponse(this.json,
                BiddingBean.class);
        // The checks run left to right, so getData is read only once response and callback are
        // known to be non-null.
        if (response != null && callback != null
                && response.getData().size() > 0) {
            callback.onResult(true, response);
        } else {
            ToastUtil.showShort(activity, "搜不到数据");
            callback.onResult(false);
        }
	}
}
