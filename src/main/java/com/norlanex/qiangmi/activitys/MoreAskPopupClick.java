/*
 * Toggles the drop-down popup under showPopButton and swaps the button's arrow to match. It acts
 * only once hasLoaded is true; earlier taps are ignored.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.utils.ScreenUtils;

class MoreAskPopupClick implements OnClickListener {

	final MoreAskActivity activity;

	MoreAskPopupClick(MoreAskActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.hasLoaded) {
			if (activity.popupWindow.isShowing()) {
				activity.showPopButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wallet_icon_arrow_blue_down, 0);
				activity.popupWindow.dismiss();
			} else {

				activity.showPopButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wallet_icon_arrow_blue_top, 0);
				// 显示android PopupWindow的方法
				activity.popupWindow.showAsDropDown(activity.showPopButton, -ScreenUtils.dip2px(activity, 20.0F), 0);
			}
		}

	}
}
