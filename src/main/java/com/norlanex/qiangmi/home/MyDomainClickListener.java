/*
 * Opens the my-domain screen from MeFragment when the bound row is tapped; it keeps no state
 * beyond the fragment reference.
 */
package com.norlanex.qiangmi.home;

import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.activitys.MyDomainActivity;

class MyDomainClickListener implements View.OnClickListener {
    final MeFragment fragment;
    MyDomainClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), MyDomainActivity.class);
        this.fragment.getActivity().startActivity(intent);
    }
}
