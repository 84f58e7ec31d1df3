/*
 * Handles a click on the account screen by starting ForgetPasswordActivity from the
 * AccountActivity this listener was built with, with no extras in the intent.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

/**
 * 忘记密码点击事件
 *
 */
class AccountForgetPasswordClickListener implements View.OnClickListener {
    final AccountActivity activity;

    AccountForgetPasswordClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity, ForgetPasswordActivity.class);
        activity.startActivity(intent);
    }
}
