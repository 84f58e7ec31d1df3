/*
 * Fills MoreFragment's static name and ID cache from a successful user info result, then updates
 * the labels; a failed result changes nothing.
 */
package com.norlanex.qiangmi.home;

import com.norlanex.qiangmi.api.Callback;

import java.util.HashMap;

class UserInfoCallback implements Callback {

    final MoreFragment fragment;

    UserInfoCallback(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(Object... args) {
        boolean result = (Boolean) args[0];
        if (result) {
            // On success args[1] is a map holding name and id keys.
            HashMap<String, String> map = (HashMap<String, String>) args[1];
            // 保存登录信息
            MoreFragment.userName = map.get("name");
            MoreFragment.userId = map.get("id");
            // 显示用户名和ID
            this.fragment.nameText.setText(MoreFragment.userName);
            this.fragment.idText.setText("ID:" + MoreFragment.userId);
        }
    }
}
