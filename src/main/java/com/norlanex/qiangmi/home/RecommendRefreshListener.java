/*
 * Retry action for the loading panel: it hides the panel and reloads whichever of the five tab
 * lists matches the fragment's current tab.
 */
package com.norlanex.qiangmi.home;

import android.view.View;

/**
 * 加载数据失败后的重新加载
 * 
 */
class RecommendRefreshListener implements View.OnClickListener {
	final RecommendFragment owner;

	RecommendRefreshListener(RecommendFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.loadingHelper.hide();
		// A currentTab outside 0 to 4 only hides the panel and reloads nothing.
		switch (owner.currentTab) {
		case 0:
			owner.tabList1.refreshNow();
			break;
		case 1:
			owner.tabList2.refreshNow();
			break;

		case 2:
			owner.tabList3.refreshNow();
			break;
		case 3:
			owner.tabList4.refreshNow();
			break;
		case 4:
			owner.tabList5.refreshNow();
		default:
			break;
		}
	}
}
