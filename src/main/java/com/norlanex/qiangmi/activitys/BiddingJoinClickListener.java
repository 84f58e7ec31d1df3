/*
 * Handles the join-bid tap by checking login first, then balance. It records the outcome in
 * loggedIn, which BiddingSubmitClickListener reads later. A logged-in user gets one of three
 * message codes posted to the activity's handler. The code depends on enoughBalance and on whether
 * getIscanchuanru is "1".
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

class BiddingJoinClickListener implements View.OnClickListener{

    final BiddingDetaiActivity activity;

    BiddingJoinClickListener(BiddingDetaiActivity bidDetail){

        this.activity = bidDetail;
    }


    @Override
    public void onClick(View v) {
        // Without login, loggedIn false makes a later submit go to login as well.
        if (HomeActivity.isLoggedIn==false) {
            activity.loggedIn = false;
            Intent intent = new Intent(
                    activity,
                    LoginActivity.class);// 还没登录，先去登录
            intent.putExtra("source", 1);
            activity.startActivity(intent);
        } else {
            // biddingDetail must already be loaded here, because its flag picks between codes 5
            // and 4.
            activity.loggedIn = true;
            // 已登录，走下面的流程
            if (activity.enoughBalance)
            {
                // Comparing with "1".equals(...) means a null flag falls to code 4 instead of
                // throwing.
                if ("1".equals(activity.biddingDetail.getIscanchuanru())) {
                    activity.handler.sendEmptyMessage(5);
                }
                else
                {
                    activity.handler.sendEmptyMessage(4);
                }
            } else {
                activity.handler.sendEmptyMessage(3);
            }
        }
    }
}
