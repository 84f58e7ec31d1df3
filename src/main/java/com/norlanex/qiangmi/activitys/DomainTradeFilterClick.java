/*
 * One listener serves the filter popup's reset button, its confirm button and every option view.
 * Reset clears the filters, confirm dismisses the popup, and any other view toggles its selection.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

class DomainTradeFilterClick implements OnClickListener {

	final DomainTradeActivity activity;

	DomainTradeFilterClick(DomainTradeActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 清空筛选项
		if (v == activity.resetButton) {
			activity.resetFilters();
		} else // 确定
		if (v == activity.confirmButton) {
			if (activity.tradePopup.isShowing()) {
				activity.tradePopup.dismiss();
			}
		} else {
			// Option views must carry a Boolean tag beforehand; a null tag or one of another type
			// throws here.
			if ((Boolean) v.getTag()) {

				// 取消选中
				v.setSelected(false);
				v.setTag(false);

			} else {
				// 选中
				v.setSelected(true);
				v.setTag(true);
			}
		}
	}

}
