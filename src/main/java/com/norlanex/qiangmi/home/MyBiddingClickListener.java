/*
 * Opens the my-bidding screen from MeFragment when the bound row is tapped; it keeps no state
 * beyond the fragment reference.
 */
package com.norlanex.qiangmi.home;

import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.activitys.MyBiddingActivity;

class MyBiddingClickListener implements View.OnClickListener {
    final MeFragment fragment;
    MyBiddingClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), MyBiddingActivity.class);
        this.fragment.getActivity().startActivity(intent);
    }
}
