/*
 * Opens the category popup on the wallet detail screen. It first sets the category button's arrow,
 * then shows a full-size popup just below the anchor view. The popup is built once and reused.
 */
package com.norlanex.qiangmi.activitys;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.utils.ScreenUtils;
import com.norlanex.qiangmi.utils.StringUtils;

class WalletCategoryToggleListener implements View.OnClickListener {

    final WalletDetailActivity activity;

    WalletCategoryToggleListener(WalletDetailActivity wallet){
        this.activity = wallet;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View v) {

        // A chosen category keeps its name and gets a blue down arrow. With no choice yet, the
        // button shows a blue up arrow.
        if(!StringUtils.isEmpty(activity.selectedCategory)) {
            activity.categoryButton.setText(activity.selectedCategory);
            activity.categoryButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wallet_icon_arrow_blue_down, 0);
        }else{
            activity.categoryButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wallet_icon_arrow_blue_top, 0);
        }
        // State 1 is the counterpart of the 0 that WalletCategoryResetListener passes when it
        // collapses the category look.
        activity.updateCategoryState(1);
        // The popup is created once on first tap and reused.
        if(activity.categoryPopup == null) {

            activity.categoryPopup = new PopupWindow(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Outside touches are not given to the popup. The non-null background drawable is what
            // lets a PopupWindow react to the back key and outside taps on older Android versions.
            activity.categoryPopup.setOutsideTouchable(false);
            activity.categoryPopup.setBackgroundDrawable(new BitmapDrawable());
            activity.categoryPopup.setContentView(activity.popupContentView);
        }
        // The negative x offset moves the popup left by anchorOffset pixels. The y offset is the
        // result of ScreenUtils.dip2px with 3.0, so the popup sits slightly below the anchor.
        activity.categoryPopup.showAsDropDown(activity.anchorView, -activity.anchorOffset, ScreenUtils.dip2px(activity,3.0F));
    }
}
