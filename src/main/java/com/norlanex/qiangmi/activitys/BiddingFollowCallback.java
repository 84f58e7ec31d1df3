/*
 * Handles the result of a follow request, with result[0] as the success flag. Success sets
 * isFollowing, relabels the button "已关注" (followed) and toasts success; failure only toasts that
 * following failed or the login has expired.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.utils.ToastUtil;

class BiddingFollowCallback implements com.norlanex.qiangmi.api.Callback{

    final BiddingDetaiActivity activity;

    BiddingFollowCallback(BiddingDetaiActivity bidDetail){

        this.activity = bidDetail;
    }


    @Override
    public void onResult(Object... result) {

        boolean success = (Boolean) result[0];
        if (success) {
            activity.isFollowing = true;
            activity.followButton.setText("已关注");
            ToastUtil.showShort(activity, "关注成功");
        } else {
            ToastUtil.showShort(activity, "关注失败或登陆失效");
        }
    }
}
