/*
 * Opens the waiting-domain screen from MeFragment when the bound row is tapped; it keeps no state
 * beyond the fragment reference.
 */
package com.norlanex.qiangmi.home;

import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.activitys.MyWaitDomainActivity;

class MyWaitClickListener implements View.OnClickListener {
    final MeFragment fragment;
    MyWaitClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), MyWaitDomainActivity.class);
        this.fragment.getActivity().startActivity(intent);
    }
}
