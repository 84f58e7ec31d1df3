/*
 * Handles the follow button. If the user is not yet following, it either routes to login or calls
 * followDomain, whose outcome sets isFollowing elsewhere. If the user already follows, it only
 * restores the "已关注" label and toasts "already followed".
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;

import com.norlanex.qiangmi.utils.ToastUtil;

class BiddingFollowClickListener implements View.OnClickListener{

    final BiddingDetaiActivity activity;

    BiddingFollowClickListener(BiddingDetaiActivity bidDetail){

        this.activity = bidDetail;
    }

    @Override
    public void onClick(View v) {
        // Not logged in sets loggedIn false and sends message 2 to show the login confirm
        // dialog.
        if (activity.isFollowing == false) {
            // The check reads the static HomeActivity.isLoggedIn, so it reflects login state
            // shared across screens.
            if ( HomeActivity.isLoggedIn == false) {
                activity.loggedIn = false;
                activity. handler.sendEmptyMessage(2);
            } else {
                activity.followDomain();
            }
        } else {
            activity.followButton.setText("已关注");
            ToastUtil.showShort(activity, "您已经关注了");
        }
    }
}
