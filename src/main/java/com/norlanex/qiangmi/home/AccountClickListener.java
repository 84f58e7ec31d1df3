/*
 * Handles a tap on the account row of MoreFragment: when logged out it opens login, otherwise it
 * checks the session with getUserInfo and LoginResultCallback picks the next screen.
 */
package com.norlanex.qiangmi.home;

import android.view.View;

import com.norlanex.qiangmi.activitys.HomeActivity;

class AccountClickListener implements View.OnClickListener {

    final MoreFragment fragment;

    AccountClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!HomeActivity.isLoggedIn) {
            this.fragment.gotoLogin();
        } else {
            // 检查是否登录
            this.fragment.dataService.getUserInfo(this.fragment.getActivity(), new LoginResultCallback(this));
        }
    }
}
