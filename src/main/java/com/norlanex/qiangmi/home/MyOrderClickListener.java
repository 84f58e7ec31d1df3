/*
 * Opens the ordered-domain screen from MeFragment when the bound row is tapped; it keeps no state
 * beyond the fragment reference at all.
 */
package com.norlanex.qiangmi.home;

import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.activitys.MyOrderDomainActivity;

class MyOrderClickListener implements View.OnClickListener {
    final MeFragment fragment;
    MyOrderClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), MyOrderDomainActivity.class);
        this.fragment.getActivity().startActivity(intent);
    }
}
