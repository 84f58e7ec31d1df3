/*
 * Handles the result of a wallet record page load, where result[0] is the success flag and
 * result[1] a Response. A non-empty page updates the list's paging switches. It then either
 * replaces or extends dataList, depending on reset. An empty or null page clears the list and
 * shows a message through loadingHelper. A failed request only shows the network message and keeps
 * the current rows.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.model.Response;

class WalletDetailLoadCallback implements com.norlanex.qiangmi.api.Callback{
    final WalletDetailActivity activity;

    WalletDetailLoadCallback(WalletDetailActivity wallet){
        this.activity = wallet;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(Object... result) {

        if ((Boolean) result[0]) {
            activity.response = (Response) result[1];
            if (activity.response != null && activity.response.getData().size() > 0) {
                if (activity.loadingHelper.isShowing())
                    activity.loadingHelper.hide();

                // Scroll loading is turned off only when everything fits on one page. For example,
                // maxpage 1 with 7 items disables it, while maxpage 1 with 10 items keeps it on.
                if(activity.response.getMaxpage() ==1 && activity.response.getData().size() < 10){
                    activity.listView.disableScrollLoad();
                }else{
                    activity.listView.enableScrollLoad();
                }
                // The list reports no more data once pageIndex equals maxpage. For example,
                // pageIndex 3 with maxpage 3 stops further loads.
                if (activity.pageIndex == activity.response.getMaxpage()) {
                    activity.listView.setHasMoreData(false);
                } else {
                    activity.listView.setHasMoreData(true);
                }
                // reset is set by WalletDetailRefreshCallback: true on refresh, so the old rows
                // are dropped, and false on load-more, so new rows are appended.
                if (activity.reset) {
                    activity.dataList.clear();
                }
                activity.dataList.addAll(activity.response.getData());
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.dataList.clear();
                activity.adapter.notifyDataSetChanged();
                activity.listView.setHasMoreData(true);
                // Ret 110 or 111 sets needLogin, which WalletDetailLoginListener reads to send the
                // next tap to login instead of a retry.
                if (activity.response != null && (activity.response.getRet() == 110 || activity.response.getRet() == 111)) {
                    activity.needLogin = true;
                    activity.loadingHelper.showWithMessage("登陆失效,请重新登陆");
                } else {
                    activity.loadingHelper.showWithMessage("没有记录,请稍后再试！");
                }
            }
        } else {
            activity.loadingHelper.showWithMessage("网络连接失败,请稍后再试");
        }
    }
}
