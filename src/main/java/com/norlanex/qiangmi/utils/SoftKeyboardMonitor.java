/*
 * Keeps a process-wide flag that says whether the soft keyboard looks open; a layout listener on
 * an activity's decor view updates it.
 */
package com.norlanex.qiangmi.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class SoftKeyboardMonitor {
	
	private static Context context;
	static boolean keyboardShown;  

	/**
	 * The context must be an Activity. Each call adds one more listener.
	 */
	public static void register(Context context) {
		SoftKeyboardMonitor.context = context;

		View root = ((Activity) context).getWindow().getDecorView();
		 root.getViewTreeObserver().addOnGlobalLayoutListener(      
				 new KeyboardVisibilityListener(root));  
	}
}
