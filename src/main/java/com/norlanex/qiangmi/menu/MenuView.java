/*
 * Menu bar that holds one child view per adapter item and turns a press and release over the same
 * slot into a checked option. Touch x is mapped to an index by equal-width slots; the chosen index
 * is stored and passed to the listener, and refresh rebinds the children in place.
 */
package com.norlanex.qiangmi.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class MenuView extends LinearLayout {
	private BaseAdapter adapter;
	private OnOptionCheckedListener listener;
	private int currentOption;
	private boolean touchDisabled;

	public MenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MenuView(Context context) {
		super(context);
	}

	public MenuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Indexes from the latest down and up events; -1 means none, and both are cleared whenever
	 * onInterceptTouchEvent takes the gesture.
	 */
	int downIndex = -1;
	int upIndex = -1;

	// Index of the option under the touch point; all options are equally wide.
	private int indexAt(MotionEvent event) {
		if (adapter == null)
			return -1;

		float x = event.getX();
		float y = event.getY();

		// Integer division happens before the float conversion, e.g. width 1080 and 4 items gives
		// 270, so x 600 maps to index 2; a zero item count would throw.
		float w = getMeasuredWidth() / adapter.getCount();

		return (int) (x / w);
	}

	private void selectOption(int option) {
		if (listener != null) {
			listener.onOptionChecked(option);
		}

		currentOption = option;
	}
	
	public void refresh() {
		if (adapter != null) {
			for (int i = 0; i < adapter.getCount(); i++) {
				View v = getChildAt(i);
				// Passing the existing child as convertView makes the adapter rebind it in place,
				// which relies on child i matching item i as set up by setAdapter.
				adapter.getView(i, v, this);
			}
		}
	}

	public boolean isCurrentOption(int option) {
		return currentOption == option;
	}

	public int getCurrentOption() {
		return currentOption;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (touchDisabled) {
			return false;
		} else {
			downIndex = -1;
			upIndex = -1;

			// Returning true takes every gesture from the children, so the cells' own click
			// handling never runs.
			return true;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!touchDisabled) {
			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				downIndex = indexAt(event);
				break;

			case MotionEvent.ACTION_UP:
				upIndex = indexAt(event);
				break;
			}

			// An option is checked when pressed and released on the same one.
			if (downIndex >= 0 && upIndex >= 0
					&& downIndex == upIndex) {
				selectOption(downIndex);
			}
		}

		return true;
	}

	public void setAdapter(BaseAdapter adapter) {
		if(adapter != null){
			this.adapter = adapter;
			
			this.removeAllViews();
	
			for (int i = 0; i < adapter.getCount(); i++) {
				View v = adapter.getView(i, null, null);
	
				this.addView(v);
			}
		}
	}

	public void setCurrentOption(int option) {
		currentOption = option;
	}

	public void setOnOptionCheckedListener(OnOptionCheckedListener l) {
		listener = l;
	}

}
