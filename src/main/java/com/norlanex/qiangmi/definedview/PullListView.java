/*
 * Wraps a pull-to-refresh list in a LinearLayout that inflates its own layout, and forwards
 * adapter, header, click, scroll and load-state calls to the inner list and its refresh container.
 * Header views must be added before setAdapter, which then registers a PullListRefreshListener
 * built on this view.
 */
package com.norlanex.qiangmi.definedview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.base.DataLoadCallback;
import com.norlanex.qiangmi.pullrefresh.ui.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PullListView extends LinearLayout {
	
	private Context context;
	PullToRefreshListView refreshList;
	private ListView listView;

	private BaseAdapter adapter;

	DataLoadCallback listener;
	boolean refreshing;
	public boolean hasMoreData = true;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
	
	/**
	 * Stamps the refresh label with the current time, formatted by formatTime as month-day
	 * hour:minute.
	 */
	final void updateLastRefreshTime() {
		String time = formatTime(System.currentTimeMillis());
		refreshList.setLastUpdatedLabel(time);
	}

	public PullListView(Context context) {
		this(context, null);
	}

	public PullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private String formatTime(long when) {
		return 0L == when ? "" : dateFormat.format(new Date(when));
	}

	private void init(Context ctx) {
		context = ctx;
		LayoutInflater.from(context).inflate(R.layout.pull_refresh_list_layout,
				this);
		refreshList = (PullToRefreshListView) findViewById(R.id.refresh);
		// Pull-up loading is disabled while loading on scroll stays on; enableScrollLoad and
		// disableScrollLoad toggle only the latter.
		refreshList.setPullLoadEnabled(false);
		refreshList.setScrollLoadEnabled(true);
		listView = refreshList.getRefreshableView();
		listView.setDivider(null);
		listView.setSelector(R.drawable.list2_selecter);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setVerticalScrollBarEnabled(false);
	}

	public void markNoMoreData() {
		refreshList.setHasMoreData(false);
	}

	public void setRefreshing(boolean refresh) {
		refreshList.setRefreshing(refresh);
	}

	public void disableScrollLoad() {
		refreshList.setScrollLoadEnabled(false);
	}
	public void enableScrollLoad(){
		refreshList.setScrollLoadEnabled(true);
	}

	/**
	 * The label is updated first, so it already shows the current time when the refresh begins.
	 */
	public void refreshNow() {
		updateLastRefreshTime();
		refreshList.startRefreshing(true, 500L);
	}

	/**
	 * A null adapter is rejected at once with a NullPointerException; the callback may be null and
	 * is stored as given.
	 */
	public void setAdapter(BaseAdapter adapter, DataLoadCallback listner) {
		if (null == adapter)
			throw new NullPointerException("adapter is can't be null");
		this.adapter = adapter;
		listener = listner;
		listView.setAdapter(adapter);

		refreshList.setOnRefreshListener(new PullListRefreshListener(PullListView.this));
	}

	public void setFouce(){
		if(listView != null){
			listView.setDescendantFocusability(ListView.FOCUS_BLOCK_DESCENDANTS);
		}
	}
	
	public void setHasMoreData(boolean hasMore) {
		hasMoreData = hasMore;
		refreshList.setHasMoreData(hasMore);
	}

	/**
	 * Throws once an adapter is set, so callers must add headers before setAdapter; otherwise the
	 * header goes straight to the inner ListView.
	 */
	public void setHeadView(View view) {
		if (adapter != null)
			throw new NullPointerException(
					"addpter should be null before setHeadView");
		listView.addHeaderView(view);
	}

	/**
	 * A null listener is ignored and leaves any earlier one in place; the long-click setter works
	 * the same way.
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listner) {
		if (listner != null)
			listView.setOnItemClickListener(listner);
	}
	public void setOnLongItemClickListener(AdapterView.OnItemLongClickListener listener){
		if(listener != null){
			listView.setOnItemLongClickListener(listener);
		}
	}

	public void setSelection(int index) {
		if(listView != null)
		listView.setSelection(index);
	}
	/**
	 * The scroll listener goes to the refresh container, not to the inner ListView.
	 */
	public void setonScrollListener(AbsListView.OnScrollListener l){
		if(l != null){
			refreshList.setOnScrollListener(l);
		}
	}
}
