package com.norlanex.qiangmi.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

/**
 * 用于显示在toast形式的tip
 */
public class ToastUtil {

	/**
	 * Created at class load on the loading thread, so ToastUtil must first be touched on a looper
	 * thread.
	 */
	private static Handler handler = new Handler();

	private static Runnable cancelTask = new ToastCancelTask();

	static Toast toast = null;

	public static void show(Context context, String tip) {
		showToast(context, tip, Toast.LENGTH_LONG);
	}

	public static void showToast(Context context, String tip, int duration) {
		// One shared toast: later calls only change its text, and the duration of the first call
		// stays. It holds the application context, so no screen is kept.
		handler.removeCallbacks(cancelTask);
		if (toast != null) {
			toast.setText(tip);
		} else {
			toast = Toast.makeText(context.getApplicationContext(), tip, duration);
		}
		// Cancels the toast 5 s after the last call, which cuts a LENGTH_LONG one short.
		handler.postDelayed(cancelTask, 5000);
		toast.show();
	}

	public static void showShort(Context context, String tip) {
		showToast(context, tip, Toast.LENGTH_SHORT);
	}

}
