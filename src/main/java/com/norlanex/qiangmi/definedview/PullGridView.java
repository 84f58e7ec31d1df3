/*
 * Wraps a two-column pull-to-refresh grid in a LinearLayout that inflates its own layout, and
 * exposes adapter wiring, a last-refresh label and a more-data flag. setAdapter hands the adapter
 * to the inner grid and registers a PullGridRefreshListener built on this view, with listener,
 * refreshing and hasMoreData left package-visible.
 */
package com.norlanex.qiangmi.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.base.DataLoadCallback;
import com.norlanex.qiangmi.pullrefresh.ui.PullToRefreshGridView;
import com.norlanex.qiangmi.utils.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PullGridView extends LinearLayout{
	
	private Context context;
    private View loadingLayout;	
 	PullToRefreshGridView refreshGrid;
 	private GridView gridView;
 	BaseAdapter adapter ;
 
 	DataLoadCallback listener;
 	boolean refreshing;
 	public boolean hasMoreData = true;
 	
	public PullGridView(Context context) {
		this(context, null);
	}

	public PullGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Both shorter constructors end here with defStyle 0, so init runs once on every construction
	 * path.
	 */
	public PullGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
   
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

	/**
	 * A time of 0 gives an empty label; any other value is shown as month-day hour:minute.
	 */
	private String formatTime(long when) {
		return 0L == when ? "" : dateFormat.format(new Date(when));
	}

	final void updateLastRefreshTime() {
		String time = formatTime(System.currentTimeMillis());
		refreshGrid.setLastUpdatedLabel(time);
	}

	private void init(Context ctx) {
		context = ctx;
		LayoutInflater.from(context).inflate(R.layout.pull_refresh_grid_layout,
				this);
        loadingLayout = findViewById(R.id.loading_layout);
		refreshGrid = (PullToRefreshGridView) findViewById(R.id.gridview);
		refreshGrid.setPullLoadEnabled(true);
		refreshGrid.setScrollLoadEnabled(true);
		gridView = refreshGrid.getRefreshableView();
		gridView.setNumColumns(2);
		// Ten dp is converted to pixels once and reused for both spacings and all four paddings.
		int padding = ScreenUtils.dip2px(context, 10.0F);
		gridView.setHorizontalSpacing(padding);
		gridView.setVerticalSpacing(padding);
		gridView.setPadding(padding, padding, padding, padding);
	}


	public void setAdapter(BaseAdapter adapter, DataLoadCallback callback) {
		this.adapter = adapter;
		listener = callback;
		if (gridView != null) {
			gridView.setAdapter(adapter);
		}
		
		refreshGrid.setOnRefreshListener(new PullGridRefreshListener(PullGridView.this));

	}

	/**
	 * Only stores the flag; unlike the list version it does not forward it to the inner refresh
	 * view.
	 */
	public void setHasMoreData(boolean hasMoreData) {
		this.hasMoreData = hasMoreData;
	}
	
}
