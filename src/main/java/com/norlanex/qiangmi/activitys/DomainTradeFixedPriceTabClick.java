/*
 * Switches the trade screen back to fixed-price mode. It selects that tab, refills the three
 * titles with listTab1, gridTab1 and gridTab2, and resets the tab group. It acts only while
 * auctionMode is true, the inverse of the auction tab handler.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

/** 
* @ClassName: DomainTradeFixedPriceTabClick 
* @Description: 一口价
*/
class DomainTradeFixedPriceTabClick implements OnClickListener{

	final DomainTradeActivity activity;
	
	DomainTradeFixedPriceTabClick(DomainTradeActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.auctionMode) {
			activity.fixedPriceTab.setSelected(true);
			activity.auctionTab.setSelected(false);
			// 重新设置菜单
			activity.groupTitles.clear();
			activity.groupTitles.add("一口价");
			activity.groupTitles.add("平价好评");
			activity.groupTitles.add("好三好四");
			// The views are refilled in title order before resetTabs, so index i in both lists
			// names and shows the same page.
			activity.groupViews.clear();
			activity.groupViews.add(activity.listTab1);
			activity.groupViews.add(activity.gridTab1);
			activity.groupViews.add(activity.gridTab2);
			activity.groupView.resetTabs(activity.groupTitles, activity.groupViews);
			activity.auctionMode = false;
		}
	}

}
