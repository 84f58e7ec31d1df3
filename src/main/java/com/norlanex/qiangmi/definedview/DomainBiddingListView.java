/*
 * A list view that acts as its own refresh and load-more callback, adding generated BiddingBean
 * entries to the list its BiddingListAdapter was built with.
 */
package com.norlanex.qiangmi.definedview;

import android.content.Context;
import android.util.AttributeSet;

import com.norlanex.qiangmi.adapter.BiddingListAdapter;
import com.norlanex.qiangmi.base.DataLoadCallback;
import com.norlanex.qiangmi.base.RefreshBaseListView;
import com.norlanex.qiangmi.model.BiddingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 域名竞拍列表
 */
public class DomainBiddingListView extends RefreshBaseListView implements
		DataLoadCallback {
	private List domains;
	private BiddingListAdapter biddingAdapter;
	private int loadCount;

	public DomainBiddingListView(Context context) {
		this(context, null);
	}

	public DomainBiddingListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DomainBiddingListView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initList();
	}

	/**
	 * 初始化列表
	 */
	private void initList() {
		setCallback(this);// 加载回调接口
		domains = new ArrayList();
		biddingAdapter = new BiddingListAdapter(domains, context);
		setAdapter(biddingAdapter);
	}

	/**********
	 * mock数据
	 **********/
	private void loadMockDomains() {
		for (int i = 0; i < 20; i++) {
			BiddingBean item = new BiddingBean();
			// Entry i gets the domain YUMING.COM followed by i, for example YUMING.COM7, and the
			// lefttime 2015-12_7.
			item.setDomain("YUMING.COM" + i);
			item.setLefttime("2015-12_" + i);
			domains.add(item);
		}
	}

	@Override
	public void loadMore() {
		// Calls with loadCount 0 through 3 each add 20 entries, 80 in total; the call at 3 also
		// clears hasMoreData, and later calls only increment the counter.
		if (loadCount <= 3) {
			loadMockDomains(); // 记载mock数据
			if (loadCount == 3) {
				hasMoreData = false; // 显示没有更多数据
			}
		}
		loadCount++;
	}

	@Override
	public void refresh() {
		// Each refresh appends one fixed entry to the end of the list instead of replacing its
		// contents.
		BiddingBean item = new BiddingBean();
		item.setDomain("刷新之后新增域名");
		item.setLefttime("2014-03-12");
		domains.add(item);
	}

}
