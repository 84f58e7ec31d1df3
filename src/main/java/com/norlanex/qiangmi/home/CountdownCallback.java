/*
 * Receives the followed-domain response for HomeFragment and keeps it in focusResponse. When the
 * first entry's end time splits into countdown parts, it fills the hour, minute and second fields
 * and sends message 1 to start the ticking. loggedIn becomes false on a failed call or an empty
 * list.
 */
package com.norlanex.qiangmi.home;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.model.FocusDomainBean;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.utils.DateUtil;

class CountdownCallback implements Callback {

	final HomeFragment fragment;

	CountdownCallback(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}

	@Override
	public void onResult(Object... args) {

		boolean result = (Boolean) args[0];

		if (result) {

			this.fragment.focusResponse = (Response) args[1];

			if (this.fragment.focusResponse != null && this.fragment.focusResponse.getData().size() > 0) {

				String etime = ((FocusDomainBean) this.fragment.focusResponse.getData().get(0)).getEtime();
				String[] countdownParts = DateUtil.countdownParts(etime);

				if (countdownParts != null
						&& !countdownParts.equals("0")) {

					// Parts are read as hours, minutes and seconds in that order, and each must
					// parse as an integer.
					this.fragment.countHours = Integer.valueOf(countdownParts[0]);
					this.fragment.countMinutes = Integer.valueOf(countdownParts[1]);
					this.fragment.countSeconds = Integer.valueOf(countdownParts[2]);
					// Message 1 makes CountdownHandler start the ticking thread, so the three
					// fields must be set before it is sent.
					this.fragment.timerHandler.sendEmptyMessage(1);
					this.fragment.loggedIn = true;
				}

			} else {
				// 当前没有关注的域名
				this.fragment.loggedIn = false;
			}

		} else {
			this.fragment.loggedIn = false;
		}

	}
}
