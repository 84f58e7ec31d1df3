/*
 * Starts a silent update check. It replaces any earlier UpdateChecker on the home activity with a
 * new one and calls checkUpdateSilently.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.update.UpdateChecker;

class HomeUpdateRunnable implements Runnable {

	final HomeActivity activity;

	HomeUpdateRunnable(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 检查更新
		if (activity.updateChecker != null) {
			activity.updateChecker = null;
		}
		activity.updateChecker = new UpdateChecker(activity);
		// 查询更新
		activity.updateChecker.checkUpdateSilently();
	}
}
