/*
 * Switches the trade screen to auction mode. It selects the auction tab, refills groupTitles and
 * groupViews with three auction pages, and passes both to resetTabs. Because auctionMode guards
 * the whole block, taps while already in auction mode do nothing.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

/** 
* @ClassName: DomainTradeAuctionTabClick 
* @Description: 拍卖
*/
class DomainTradeAuctionTabClick implements OnClickListener{

	final DomainTradeActivity activity;
	
	DomainTradeAuctionTabClick(DomainTradeActivity activity){
		this.activity=activity;

	}

	@Override
	public void onClick(View v) {
		if (!activity.auctionMode) {
			activity.auctionTab.setSelected(true);
			activity.fixedPriceTab.setSelected(false);
			// 重置菜单
			activity.groupTitles.clear();
			activity.groupTitles.add("拍卖列表");
			activity.groupTitles.add("一元拍");
			activity.groupTitles.add("专题拍卖");
			// Titles and views are added in the same order, so each title lines up with its page
			// by index.
			activity.groupViews.clear();
			activity.groupViews.add(activity.listTab2);
			activity.groupViews.add(activity.listTab3);
			activity.groupViews.add(activity.listTab4);
			activity.groupView.resetTabs(activity.groupTitles, activity.groupViews);
			activity.auctionMode = true;
		}
	}

}
