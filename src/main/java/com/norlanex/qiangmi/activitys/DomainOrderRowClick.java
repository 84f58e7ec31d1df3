/*
 * Opens OrderDetailActivity for a tapped order row, putting the row's domain into the "name"
 * extra. It does the same as DomainOrderItemClick.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * @ClassName: DomainOrderRowClick
 * @Description: 列表项点击监听
 * 
 */
class DomainOrderRowClick implements OnItemClickListener {
	final DomainOrderActivity activity;

	DomainOrderRowClick(DomainOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// 跳转到域名详情
		Intent intent = new Intent(activity, OrderDetailActivity.class);

		// The bean is read from the adapter at the clicked position, so the adapter must still
		// hold the rows on screen.
		intent.putExtra("name", activity.adapter.getBean(position).getDomain());
		activity.startActivity(intent);
	}
}
