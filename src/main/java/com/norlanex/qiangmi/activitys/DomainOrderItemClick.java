/*
 * Opens OrderDetailActivity for the tapped order row and passes the row's domain under the extra
 * key "name".
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class DomainOrderItemClick implements OnItemClickListener {

	final DomainOrderActivity activity;

	DomainOrderItemClick(DomainOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 跳转到域名详情
		Intent intent = new Intent(activity, OrderDetailActivity.class);

		// The bean is looked up by the raw click position, so that position must match the
		// adapter's own row indexing.
		intent.putExtra("name", activity.adapter.getBean(position).getDomain());
		activity.startActivity(intent);
	}

}
