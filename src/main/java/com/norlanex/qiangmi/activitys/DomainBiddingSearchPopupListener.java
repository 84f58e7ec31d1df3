/*
 * Opens a full-screen search popup over the bidding list. On the first click it builds the popup,
 * inflates its view, keeps both along with the search layout on the activity, and wires three
 * listeners: search button, editor action and content-tap dismiss. Those listeners reach the
 * activity through this object. Later clicks reuse the stored popup, toggle the soft keyboard and
 * show it again.
 */
package com.norlanex.qiangmi.activitys;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.definedview.SearchLayout;
import com.norlanex.qiangmi.utils.ScreenUtils;

class DomainBiddingSearchPopupListener implements View.OnClickListener {

	final DomainBiddingActivity activity;

	DomainBiddingSearchPopupListener(DomainBiddingActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@SuppressLint({"InlinedApi", "InflateParams"})
	@Override
	public void onClick(View view) {
		// The popup is built once and then reused, so the listeners attached below are never
		// attached twice.
		if (activity.popupWindow == null) {
			// The height leaves room for the status bar; a 1920 px screen with a 75 px status bar
			// gives 1845 px.
			activity.popupWindow = new PopupWindow(LinearLayout.LayoutParams.MATCH_PARENT,
					ScreenUtils.getScreenHeight(activity) - ScreenUtils.getStatusBarHeight(activity));
			activity.popupWindow.setBackgroundDrawable(new BitmapDrawable());
			// Focusable lets the EditText inside the popup receive keyboard input.
			activity.popupWindow.setFocusable(true);
			activity.popupView = LayoutInflater.from(activity).inflate(
					R.layout.search_popview, null);
			activity.searchLayout = (SearchLayout) activity.popupView.findViewById(R.id.searchlayout);
			EditText input = (EditText) activity.popupView.findViewById(R.id.search_input_et);
			Button searchButton = (Button) activity.popupView.findViewById(R.id.search);
			searchButton.setOnClickListener(new DomainBiddingSearchButtonListener(this));
			input.setOnEditorActionListener(new DomainBiddingSearchEditorListener(this));
			activity.searchLayout.hideSelect();
			activity.popupView.findViewById(R.id.content).setOnClickListener(new DomainBiddingSearchDismissListener(this));
			activity.popupWindow.setContentView(activity.popupView);
		}
		// toggleSoftInput flips the keyboard's state, so it shows only if it was hidden at the
		// time of the click.
		activity.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		// The popup is centred on the decor view, shifted down by the status bar height.
		activity.popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, ScreenUtils.getStatusBarHeight(activity));
	}
}
