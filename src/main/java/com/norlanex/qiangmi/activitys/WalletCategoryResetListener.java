package com.norlanex.qiangmi.activitys;

import android.view.View;

import com.norlanex.qiangmi.R;

class WalletCategoryResetListener implements View.OnClickListener{

    final WalletDetailActivity activity;

    WalletCategoryResetListener(WalletDetailActivity wallet){
        this.activity = wallet;
    }


    @Override
    public void onClick(View v) {

        // State 0 is the collapsed category look; selectedType 0 drops the filter before the list
        // reloads.
        activity.updateCategoryState(0);
        // The popup is built by WalletCategoryToggleListener, so before the first 分类 tap there is
        // none to dismiss.
        if(activity.categoryPopup != null && activity.categoryPopup.isShowing()) {

            activity.categoryPopup.dismiss();
        }
        activity.categoryButton.setText("分类");
        activity.categoryButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wallet_icon_arrow_gray_down, 0);
        activity.selectedType = 0;
        activity.listView.refreshNow();
    }
}
