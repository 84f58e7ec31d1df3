/*
 * Opens the followed-domains screen from MeFragment when the bound row is tapped, with no login
 * check, unlike FocusClickListener on the home tab.
 */
package com.norlanex.qiangmi.home;

import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.activitys.MyFocusDomainActivity;

class MyFocusClickListener implements View.OnClickListener {
    final MeFragment fragment;
    MyFocusClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), MyFocusDomainActivity.class);
        this.fragment.getActivity().startActivity(intent);
    }
}
