/*
 * Abstract LinearLayout that inflates a pull-to-refresh list, sets up its inner ListView and links
 * it to a DataLoadCallback. setAdapter attaches the adapter and also installs the refresh
 * listener, so pulls start loads only after it has been called. Each load runs in a DataLoadTask,
 * which reads refreshing, callback, adapter and hasMoreData straight from this view.
 */
package com.norlanex.qiangmi.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.pullrefresh.ui.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 列表基类
 */
public abstract class RefreshBaseListView extends LinearLayout {
    public Context context;
    private ListView listView;
    /**
     * Month-day and 24-hour time, used for the last-updated label.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    public BaseAdapter adapter;
    /**
     * Package-private so RefreshListViewListener can set it and DataLoadTask can read it: true for
     * a pull-down refresh, false for load-more.
     */
    boolean refreshing;
    public PullToRefreshListView refreshListView;
    DataLoadCallback callback;
    /**
     * Pushed into refreshListView after every load; set it to false through setHasMoreData to stop
     * further load-more.
     */
    public boolean hasMoreData = true; //是否有更多数据可以加载

    public RefreshBaseListView(Context context) {
        this(context, null);
    }

    public RefreshBaseListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshBaseListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * 0 gives an empty label; updateLastUpdatedTime always passes the current time, so it always
     * gets the formatted branch.
     */
    private String formatTime(long updateAt) {
        if (0 == updateAt)
            return "";
        return dateFormat.format(new Date(updateAt));
    }

    void updateLastUpdatedTime() {
        String label = formatTime(System.currentTimeMillis());
        refreshListView.setLastUpdatedLabel(label);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated with this view as root, so the layout's views become its children and
        // findViewById can find R.id.refresh.
        LayoutInflater.from(context).inflate(R.layout.pull_refresh_list_layout, this);

        refreshListView = (PullToRefreshListView) findViewById(R.id.refresh);
        //是否可下拉到底部加载更多
        refreshListView.setPullLoadEnabled(false);
        //是否自动在底部加载更多
        refreshListView.setScrollLoadEnabled(true);

        listView = refreshListView.getRefreshableView();
        listView.setVerticalScrollBarEnabled(false);
        listView.setCacheColorHint(android.R.color.transparent);
        listView.setSelector(R.drawable.list2_selecter);
        listView.setDivider(null);
    }

    public DataLoadCallback getCallback() {
        return callback;
    }

    /**
     * Each call replaces the adapter and installs a new listener bound to this view.
     */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        if (listView != null) {
            listView.setAdapter(adapter);
        }
        if (refreshListView != null) {
            refreshListView.setOnRefreshListener(new RefreshListViewListener(this));
        }
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        if (listView != null) {
            listView.setOnItemClickListener(listener);
        }
    }

    public void setOnItemLongClickListener(
            AdapterView.OnItemLongClickListener listener) {
        if (listView != null) {
            listView.setOnItemLongClickListener(listener);
        }
    }

    /**
     * Should be set before the first pull; a null callback makes each DataLoadTask skip loading
     * but still run its UI updates.
     */
    public void setCallback(DataLoadCallback callBack) {
        this.callback = callBack;
    }
}
