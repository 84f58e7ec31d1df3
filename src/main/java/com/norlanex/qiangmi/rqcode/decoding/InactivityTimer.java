/*
 * Finishes the activity after five minutes on the main looper unless onActivity pushes the
 * deadline back; shutdown cancels it for good.
 */
package com.norlanex.qiangmi.rqcode.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码界面闲置计时：超过 5 分钟没有扫到码就关闭界面。
 */
public final class InactivityTimer {

	private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable finishTask;
	private boolean shutdown;

	/**
	 * 创建即开始计时。
	 */
	public InactivityTimer(final Activity activity) {
		finishTask = new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		};
		onActivity();
	}

	/**
	 * 有动作（扫到码）时重新计时。
	 */
	public void onActivity() {
		handler.removeCallbacks(finishTask);
		if (!shutdown) {
			// Once shut down, onActivity only removes, so a late call cannot restart the
			// countdown.
			handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
		}
	}

	/**
	 * 界面销毁时停止计时。
	 */
	public void shutdown() {
		shutdown = true;
		handler.removeCallbacks(finishTask);
	}
}
