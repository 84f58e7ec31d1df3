/*
 * Applies one wallet record category chosen from the category popup. The tapped button's text
 * becomes the category label, and WalletCategoryToggleListener later restores that label. The
 * listener's type becomes the list filter, and the list reloads.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.widget.TextView;

import com.norlanex.qiangmi.R;

/**
 * type is the record type code given at construction; it becomes selectedType when this button
 * is tapped.
 */
class WalletCategorySelectListener implements View.OnClickListener{

    final WalletDetailActivity activity;
    private int type;

    public WalletCategorySelectListener(WalletDetailActivity wallet,int type){
        this.activity = wallet;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // The tapped view must be a TextView, since its text is used as the category label.
        TextView button = (TextView) v;
        activity.selectedCategory = button.getText().toString();
        activity.categoryButton.setText(activity.selectedCategory);
        activity.categoryButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wallet_icon_arrow_blue_down, 0);

        // categoryPopup is read without a null check, so it must already have been created by
        // WalletCategoryToggleListener.
        if (activity.categoryPopup.isShowing()) {
            activity.categoryPopup.dismiss();
        }
        activity.selectedType = type;
        activity.listView.refreshNow();
    }
}
