/*
 * Handles the domain search reply: it always closes the loading dialog, then shows the first row's
 * whois data, or null when the request failed or returned no rows.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.model.DomainSearchBean;
import com.norlanex.qiangmi.model.Response;

/**
 * 域名搜索API 回调接口
 */
class DomainSearchCallback implements Callback {
	final SearchResultActivity outer;

	DomainSearchCallback(SearchResultActivity outer){
		this.outer = outer;
	}
	
	@Override
	public void onResult(Object... param) {
		
		outer.loadingDialog.dismiss();
		// param[0] holds the success flag and param[1] the Response.
		if ((Boolean) param[0]) {
			
			outer.response = (Response) param[1];
			if (outer.response != null && outer.response.getData().size() > 0) {
				DomainSearchBean result = (DomainSearchBean) outer.response.getData().get(0);
				outer.showResult(result.getWhoisdata());
			} else { // 数据为空
				outer.showResult(null);
			}
		} else { // 请求失败
			outer.showResult(null);
		}
	}

}
