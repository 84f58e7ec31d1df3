package com.norlanex.qiangmi.utils;

import android.graphics.Bitmap;

/**
 * 图片工具
 */
public class BitmapUtils {

	/**
	 * Returns a new bitmap of the given size; the original is left for the caller to recycle.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		// Passing true smooths the result; width and height must be positive or createScaledBitmap
		// throws.
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
