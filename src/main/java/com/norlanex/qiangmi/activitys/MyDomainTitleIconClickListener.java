/*
 * Handles the two title-bar icons of the domain screen, telling them apart by the Integer tag on
 * the clicked view. Tag 1 opens a full-width search popup, building it on first use and wiring its
 * search button, keyboard action and content-area tap to listeners that call back through this
 * object. Tag 2 starts DeibiaoActivity.
 */
package com.norlanex.qiangmi.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.definedview.SearchLayout;
import com.norlanex.qiangmi.utils.ScreenUtils;

class MyDomainTitleIconClickListener implements OnClickListener{

	final MyDomainActivity activity;
	
	MyDomainTitleIconClickListener(MyDomainActivity activity) {
		this.activity = activity;
	}
	
	@SuppressLint({ "InlinedApi", "InflateParams" })
	@Override
	public void onClick(View v) {
        if((Integer)v.getTag() == 1){   
        	// The popup and its views are created once and kept on the activity, so later clicks
        	// reuse the same searchLayout and listeners.
        	if (activity.popupWindow == null) {
        		// The popup's height is the screen height minus the status bar height.
        		activity.popupWindow = new PopupWindow(LayoutParams.FILL_PARENT, ScreenUtils.getScreenHeight(activity)-ScreenUtils.getStatusBarHeight(activity));   
              
        		// On older Android versions, a PopupWindow needs a background drawable to close on
        		// outside touches or the back key.
        		activity.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        		activity.popupWindow.setFocusable(true);   
        		activity.popupView = LayoutInflater.from(activity).inflate(R.layout.search_popview, null);
        		activity.searchLayout = (SearchLayout)activity.popupView.findViewById(R.id.searchlayout);
        		EditText input = (EditText)activity.popupView.findViewById(R.id.search_input_et);
        		Button searchBtn = (Button)activity.popupView.findViewById(R.id.search);
        		searchBtn.setOnClickListener(new MyDomainSearchButtonListener(this));	
        		input.setOnEditorActionListener(new MyDomainSearchEditorActionListener(this));	
        		activity.searchLayout.hideSelect();

        		activity.popupView.findViewById(R.id.content).setOnClickListener(new MyDomainSearchContentClickListener(this));
        		activity.popupWindow.setContentView(activity.popupView);	
        	}
		    // Toggles the soft keyboard, which brings it up if it was hidden when the popup opens.
		    activity.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        	activity.popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, ScreenUtils.getStatusBarHeight(activity));   					 
        }
        else if( (Integer)v.getTag() == 2){
        	Intent intent = new Intent(activity, DeibiaoActivity.class);
        	activity.startActivity(intent);
        }
	}
	
}
