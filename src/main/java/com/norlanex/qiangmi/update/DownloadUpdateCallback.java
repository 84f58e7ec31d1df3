package com.norlanex.qiangmi.update;

import com.norlanex.qiangmi.model.UpdateInfo;
import com.norlanex.qiangmi.utils.PackageUtils;
import com.alibaba.fastjson.JSON;

import net.tsz.afinal.http.AjaxCallBack;

class DownloadUpdateCallback extends AjaxCallBack<String> {
    final UpdateChecker owner;

    DownloadUpdateCallback(UpdateChecker owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String body) {
        try {
            owner.updateInfo = JSON.parseObject(body, UpdateInfo.class);
        } catch (Exception e) {
            owner.updateInfo = null;
        }
        if (owner.updateInfo == null) {
            owner.handler.sendEmptyMessage(201);
        } else if (owner.updateInfo.getVersion() > PackageUtils.getVersionCode(owner.activity)) {
            owner.handler.sendEmptyMessage(200);
        } else {
            owner.handler.sendEmptyMessage(202);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        owner.handler.sendEmptyMessage(201);
    }
}
