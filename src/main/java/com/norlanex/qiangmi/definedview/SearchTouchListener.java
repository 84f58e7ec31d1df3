/*
 * Touch handler that makes the touched view, which must be an EditText, focusable and focused with
 * its cursor shown.
 */
package com.norlanex.qiangmi.definedview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class SearchTouchListener implements View.OnTouchListener {

	final SearchLayout searchLayout;

	SearchTouchListener(SearchLayout searchLayout) {
		this.searchLayout = searchLayout;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		((EditText)v).setFocusable(true);
		((EditText)v).setFocusableInTouchMode(true);
		((EditText)v).requestFocus();
		((EditText)v).requestFocusFromTouch();
		((EditText)v).setCursorVisible(true);
		// Returning false lets the EditText still handle the touch itself.
		return false;
	}
}
