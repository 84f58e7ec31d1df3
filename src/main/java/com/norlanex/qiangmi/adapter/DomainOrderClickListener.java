/*
 * Opens OrderDetailActivity for one domain when its order button is pressed. It passes the domain
 * as the "name" extra and starts the activity from the adapter's context.
 */
package com.norlanex.qiangmi.adapter;

import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.activitys.OrderDetailActivity;
import com.norlanex.qiangmi.model.OrderBean;

class DomainOrderClickListener implements View.OnClickListener {
	final DomainOrderAdapter adapter;
	private final OrderBean bean;
	DomainOrderClickListener(DomainOrderAdapter adapter, OrderBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, OrderDetailActivity.class);
		intent.putExtra("name",bean.getDomain());
		adapter.context.startActivity(intent);				
	}
}
