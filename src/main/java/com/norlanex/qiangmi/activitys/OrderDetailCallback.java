/*
 * Handles the order detail reply: with data it keeps the first row as the order, sets the currency
 * flag, and shows the order.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.model.OrderDetailBean;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.utils.ToastUtil;

/**
 * 订单详情API后台响应
 */
class OrderDetailCallback implements Callback {

	final OrderDetailActivity outer;
	OrderDetailCallback(OrderDetailActivity outer){
		this.outer = outer;
	}
	
	@Override
	public void onResult(Object... param) {
		// 请求成功
		if ((Boolean) param[0]) {
			outer.response = (Response) param[1];
			if (outer.response != null
					&& outer.response.getData().size() > 0) {
				outer.order = (OrderDetailBean) outer.response.getData().get(
						0);
				if (outer.order.getTongdao() != null
						&& outer.order.getTongdao().size() > 0) { // 设置币种
					// Only the first channel's isrmb decides isRmb: "1" sets it, any other value,
					// including null, clears it; with no channels the flag keeps its old value.
					if ("1".equals(outer.order.getTongdao().get(0)
							.getIsrmb()))
						outer.isRmb = true;
					else
						outer.isRmb = false;
				}
				
				outer.showOrder(outer.order);
			} else {
				ToastUtil.showShort(outer, "获取数据失败,请稍后再试");
			}
		}
		// The loading dialog closes in every case, including a failed request, which shows no
		// toast.
		outer.loadingDialog.dismiss();
	}
}
