/*
 * Base for requests holding a context and callback; on error it posts NetworkErrorTask to the UI
 * thread, which requires the context to be an Activity.
 */
package com.norlanex.qiangmi.request;

import android.app.Activity;
import android.content.Context;

import com.norlanex.qiangmi.api.Callback;

public abstract class BaseRequest implements RequestListener {

	public Callback callback;
	public Context context;
	
	public BaseRequest(Context context, Callback callback){
        this.callback = callback;
        this.context = context;
	}
	
	@Override
	public void onError() {
		if (callback != null) {
			((Activity) context).runOnUiThread(new NetworkErrorTask(this));
		} 
	}

}
