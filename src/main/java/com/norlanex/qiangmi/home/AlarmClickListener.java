/*
 * Handles a tap on MeFragment's alarm row by hiding the unread badge, clearing the stored unread
 * flag and opening the alarm list screen.
 */
package com.norlanex.qiangmi.home;

import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.activitys.AlartListActivity;
import com.norlanex.qiangmi.utils.PrefsHelper;

class AlarmClickListener implements View.OnClickListener {
    final MeFragment fragment;
    AlarmClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.unreadBadge.setVisibility(View.GONE);
        // Clearing hasRed keeps updateAlarmBadge from showing the badge again, unless the menu
        // badge count is above zero.
        PrefsHelper.getInstance(this.fragment.getActivity()).setPrefsName("alart").putBoolean("hasRed", false);
        Intent intent = new Intent(this.fragment.getActivity(), AlartListActivity.class);
        this.fragment.getActivity().startActivity(intent);
    }
}
