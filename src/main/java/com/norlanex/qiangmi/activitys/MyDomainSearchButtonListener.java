/*
 * Search button handler in the domain search popup. It reaches the activity through the title-icon
 * listener that built the popup, and calls searchDomains with the entered text; empty text only
 * shows a toast.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.ToastUtil;

class MyDomainSearchButtonListener implements OnClickListener {
	
	final MyDomainTitleIconClickListener owner;
	
	MyDomainSearchButtonListener(MyDomainTitleIconClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if(!StringUtils.isEmpty(owner.activity.searchLayout.getSearchContent())){
			owner.activity.searchDomains(owner.activity.searchLayout.getSearchContent());    				
		}
		else{
			ToastUtil.showShort(owner.activity, "请输入关键字");
		}
	}
	
	
}
