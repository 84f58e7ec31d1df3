/*
 * Opens the wait-domain search popup. The popup is built on the first click only and reused
 * afterwards, because the activity's popupWindow stays set. Building inflates the search layout,
 * stores popupView and searchLayout on the activity, and wires the button, the keyboard action and
 * taps on the content area to listeners built with this object. Every click then toggles the soft
 * keyboard and shows the popup.
 */
package com.norlanex.qiangmi.activitys;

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
class MyWaitDomainSearchPopupClickListener implements View.OnClickListener {
	final MyWaitDomainActivity activity;

	MyWaitDomainSearchPopupClickListener(MyWaitDomainActivity activity) {
		this.activity = activity;
	}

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

			// The button stays local and is not stored on the activity.
			Button button = (Button) activity.popupView
					.findViewById(R.id.search);
			final EditText input = (EditText) activity.popupView
					.findViewById(R.id.search_input_et);

			button.setOnClickListener(new MyWaitDomainSearchButtonClickListener(this));

			// 监听键盘搜索
			input.setOnEditorActionListener(new KeywordEditorActionListener(this));

			activity.searchLayout.hideSelect();

			activity.popupView.findViewById(R.id.content)
					.setOnClickListener(
							new DismissDialogClickListener(this));

			activity.popupWindow.setContentView(activity.popupView);

		}

		// toggleSoftInput flips the keyboard's current state instead of forcing it open.
		activity.inputMethodManager.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
		// The popup is shown centered on the decor view with a y offset equal to the status bar
		// height.
		activity.popupWindow.showAtLocation(activity.getWindow().getDecorView(),
				Gravity.CENTER, 0, ScreenUtils
						.getStatusBarHeight(activity));
	}
}
