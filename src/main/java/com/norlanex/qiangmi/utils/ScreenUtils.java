/*
 * Pixel sizes taken from the context's display metrics and resources.
 */
package com.norlanex.qiangmi.utils;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtils {

	public static int dip2px(Context context, float dp) {
		// Adds 0.5 before the int cast to round to nearest: 15dp at density 1.5 is 22.5, which
		// gives 23.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int getStatusBarHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when no such dimen exists, which yields 0.
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	/**
	 * The app's own title bar (layout title_bar) is 48dp high.
	 */
	public static int getTitleBarHeight(Context context) {
		return dip2px(context, 48);
	}
}
