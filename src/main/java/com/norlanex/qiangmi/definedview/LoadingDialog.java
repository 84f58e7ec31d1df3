/*
 * A dialog in the WinDialog style that shows the de_ui_dialog_loading layout; touch-down events
 * skip Dialog's own touch handling and are reported as unhandled.
 */
package com.norlanex.qiangmi.definedview;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

import com.norlanex.qiangmi.R;

public class LoadingDialog extends Dialog {

	private TextView tv;

	public LoadingDialog(Context context) {
		super(context, R.style.WinDialog);
		setContentView(R.layout.de_ui_dialog_loading);
		tv = (TextView) findViewById(android.R.id.message);
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only non-down events reach Dialog.onTouchEvent; a down event returns false.
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			return super.onTouchEvent(event);
		}
		return false;
	}
}
