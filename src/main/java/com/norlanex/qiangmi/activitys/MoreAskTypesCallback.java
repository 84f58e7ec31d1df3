/*
 * Fills the question-type popup from the server's type list. hasLoaded stays true only when a
 * successful reply holds at least one type; any other reply sets it to false.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.widget.TextView;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.model.AsktypeBean;
import com.norlanex.qiangmi.model.Response;

class MoreAskTypesCallback implements Callback {

	final MoreAskActivity activity;
	
	MoreAskTypesCallback(MoreAskActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(Object... params) {
		if ((Boolean)params[0]) {
			activity.hasLoaded = true;
			activity.response = (Response<AsktypeBean>)params[1];
			if (activity.response != null && activity.response.getData().size() > 0) {
				activity.askTypes.addAll(activity.response.getData());
				// Item i shows the title of type i, so the number of types must not exceed
				// popupItems.size().
				for (int i=0;i<activity.askTypes.size();i++) {
					((TextView)activity.popupItems.get(i)).setText(activity.askTypes.get(i).getTitle());
				}
				// Popup items past the last type are hidden; for example, 3 types and 5 items hide
				// items 3 and 4.
				for (int i=activity.askTypes.size();i<activity.popupItems.size();i++) {
					activity.popupItems.get(i).setVisibility(View.GONE);
				}
			}
			else {
				activity.hasLoaded = false;
			}
		}
		else {
			activity.hasLoaded = false;
		}
	}
	
}
