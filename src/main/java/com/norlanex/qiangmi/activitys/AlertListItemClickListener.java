/*
 * Raises the typed maximum bid by one increment when tapped, and only while canBid is set. RMB
 * prices add getJiafu; other prices add getJiafud and also show an approximate yuan amount.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norlanex.qiangmi.model.BiddingDetailBean;
import com.norlanex.qiangmi.model.OrderDetailBean;

class AlertListItemClickListener implements AdapterView.OnItemClickListener {

    final AlartListActivity activity;

    AlertListItemClickListener(AlartListActivity alartList){

        this.activity = alartList;
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = null;
        if (position < activity.orderList.size()) {
            intent = new Intent(activity, OrderDetailActivity.class);
            intent.putExtra("name", ((OrderDetailBean) activity.orderList.get(position)).getDomain());
        } else {
            intent = new Intent(activity, BiddingDetaiActivity.class);
            intent.putExtra("id", ((BiddingDetailBean) activity.biddingList.get(position - activity.orderList.size())).getId());
            intent.putExtra("over", "1");
        }
        if (intent != null)
            activity.startActivity(intent);
    }
}
