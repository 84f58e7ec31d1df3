/*
 * Opens the followed-domains search popup. The popup is built on the first click only and reused
 * afterwards, because the activity's popupWindow stays set. Building inflates the search layout,
 * stores popupView, searchLayout and actionButton on the activity, and wires the search button,
 * the keyboard search action and taps on the content area to listeners that reach the activity
 * through this object. Every click then toggles the soft keyboard and shows the popup.
 */
package com.norlanex.qiangmi.activitys;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.definedview.SearchLayout;
import com.norlanex.qiangmi.utils.ScreenUtils;

/**
 * 搜索按钮监听
 * 
 */
class MyFocusDomainSearchPopupClickListener implements View.OnClickListener {
	final MyFocusDomainActivity activity;

	MyFocusDomainSearchPopupClickListener(MyFocusDomainActivity activity) {
		this.activity = activity;
	}

	@SuppressLint({ "InlinedApi", "InflateParams" })
	@Override
	public void onClick(View v) {
		if (activity.popupWindow == null) {
			// The height is the screen height minus the status bar height; e.g. a 1920 screen with
			// a 72 status bar gives 1848.
			activity.popupWindow = new PopupWindow(LayoutParams.FILL_PARENT,
					ScreenUtils.getScreenHeight(activity)
							- ScreenUtils.getStatusBarHeight(activity));

			activity.popupWindow.setBackgroundDrawable(new BitmapDrawable());
			activity.popupWindow.setFocusable(true);
			
			activity.popupView = LayoutInflater.from(activity).inflate(
					R.layout.search_popview, null);
			activity.searchLayout = (SearchLayout) activity.popupView
					.findViewById(R.id.searchlayout);

			final EditText inputSearch = (EditText) activity.popupView
					.findViewById(R.id.search_input_et);

			activity.actionButton = (Button) activity.popupView
					.findViewById(R.id.search);

			activity.actionButton
					.setOnClickListener(new MyFocusDomainSearchButtonClickListener(this));

			// 监听键盘搜索
			inputSearch
					.setOnEditorActionListener(new MyFocusDomainSearchEditorActionListener(this));

			// The search layout's select part is hidden for this screen before the view becomes
			// the popup's content.
			activity.searchLayout.hideSelect();

			activity.popupView.findViewById(R.id.content)
					.setOnClickListener(
							new MyFocusDomainPopupDismissListener(this));

			activity.popupWindow.setContentView(activity.popupView);

		}

		// toggleSoftInput flips the keyboard's current state instead of forcing it open.
		activity.inputMethodManager.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
		// The popup is shown against the decor view, centered, with a y offset equal to the status
		// bar height.
		activity.popupWindow.showAtLocation(activity.getWindow().getDecorView(),
				Gravity.CENTER, 0, ScreenUtils
						.getStatusBarHeight(activity));
	}
}
