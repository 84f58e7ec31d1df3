/*
 * Handles the session check started by AccountClickListener: success opens the account screen,
 * failure shows a toast and resets MoreFragment's labels and the shared login state.
 */
package com.norlanex.qiangmi.home;

import android.content.Intent;

import com.norlanex.qiangmi.activitys.AccountActivity;
import com.norlanex.qiangmi.activitys.HomeActivity;
import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.utils.ToastUtil;

class LoginResultCallback implements Callback {

    final AccountClickListener clickListener;

    LoginResultCallback(AccountClickListener accountClickListener) {
        this.clickListener = accountClickListener;
    }

    @Override
    public void onResult(Object... args) {
        boolean result = (Boolean) args[0];
        if (result) {
            // 已登录
            Intent intent = new Intent(this.clickListener.fragment.getActivity(), AccountActivity.class);
            this.clickListener.fragment.getActivity().startActivity(intent);
        } else {

            ToastUtil.showShort(this.clickListener.fragment.getActivity(), "登陆失效");
            this.clickListener.fragment.nameText.setText("请登陆");
            this.clickListener.fragment.idText.setText("");
            // With the flag and cache cleared, MoreFragment.refreshUserInfo shows logged-out
            // labels and the next account tap goes to login.
            HomeActivity.isLoggedIn = false;
            MoreFragment.userName = "";
            MoreFragment.userId = "";
        }
    }
}
