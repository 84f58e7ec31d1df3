/*
 * Shows a pull-to-refresh list of domain bidding entries, requested page by page from ApiClient
 * with an optional keyword and sort field. onCreate runs initViews, initAdapter and bindListeners
 * in that order. The views must be found before the adapter is attached to the list, and the
 * EmptyView built in initAdapter must exist before bindListeners gives it a retry listener.
 * loadPage and applyFilter are package-level entry points, and each helper listener and callback
 * is constructed with this activity.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.adapter.BiddingListAdapter;
import com.norlanex.qiangmi.api.ApiClient;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.definedview.PullListView;
import com.norlanex.qiangmi.definedview.SearchLayout;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.utils.EmptyView;
import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.TitleBarUtil;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 域名竞价列表页
 */
public class DomainBiddingActivity extends BaseActivity {

    //数据
    EmptyView dataLoader;
    BiddingListAdapter adapter;
    List items;
    protected boolean refreshEnabled = true;
    private int pageSize = 20;
    private String keyword;
    /**
     * Number of the last page requested. loadPage pre-increments it, so starting from 0 the first
     * request asks for page 1.
     */
    int pageIndex = 0;
    String orderBy; // 排序字段
    boolean isSorted, isSearching, hasLoaded;
    boolean domainAscending, domainSorted, priceAscending, priceSorted, endDateAscending, endDateSorted;

    // Views
    PullListView listView;
    TextView domainNameView, domainTimeView, domainPriceView;
    SearchLayout searchLayout;
    PopupWindow popupWindow;
    View popupView;
    protected InputMethodManager inputMethodManager;

    // 状态保存
    boolean isRunning;
    Response response = null;
    boolean isFiltered;
    boolean isPaused;

    private void bindListeners() {
        dataLoader.setRetryListener(new DomainBiddingRefreshClickListener(this));
        listView.setOnItemClickListener(new DomainBiddingItemClickListener(this));
        domainNameView.setOnClickListener(new DomainBiddingSortDomainListener(this));
        domainPriceView.setOnClickListener(new DomainBiddingSortPriceListener(this));
        domainTimeView.setOnClickListener(new DomainBiddingSortEndDateListener(this));
    }


    private void initViews() {
        this.listView = (PullListView) this.findViewById(R.id.pulllist);
        TitleBarUtil.setLeftBackFinish(this, true);
        TitleBarUtil.setTitle(this, "域名竞价");
        TitleBarUtil.setRightIconWithTagFromActivity(this, R.drawable.icon_search, false, new DomainBiddingSearchPopupListener(this));
        domainNameView = (TextView) findViewById(R.id.domainName);
        domainTimeView = (TextView) findViewById(R.id.domainTime);
        domainPriceView = (TextView) findViewById(R.id.domainPrice);
    }

    private void initAdapter() {
        this.inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        this.dataLoader = new EmptyView(this);
        this.items = new ArrayList();
        this.adapter = new BiddingListAdapter(this.items, this);
        this.listView.setAdapter(adapter, new DomainBiddingRefreshCallback(this));
        // Starts the first load at once; the items list has already been handed to the adapter, so
        // there is a list to fill.
        this.listView.refreshNow();
    }

    /**
     * 加载下一页
     */
    final void loadPage() {
        AjaxParams params = new AjaxParams();
        params.put("pageCount", pageSize + "");
        // Pre-increment: with pageIndex at 2 this sends "3" and leaves the field at 3 before any
        // response arrives.
        params.put("pageIndex", ++pageIndex + "");
        // An empty keyword adds no txtname parameter, so the request is not filtered by name.
        if (!StringUtils.isEmpty(keyword)) {
            params.put("txtname", keyword);
        }
        if (!StringUtils.isEmpty(orderBy)) {
            params.put("Orderby", orderBy);
        }
        ApiClient.getInstance().fetchJingjiaList(this, params, new DomainBiddingResponseCallback(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bidding);
        initViews();
        initAdapter();
        bindListeners();
    }


    /**
     * Stores the search text, closes the search popup if it is open, and reloads the list; later
     * loadPage calls then send the new keyword.
     */
    final void applyFilter(String name) {
        this.keyword = name;
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
        this.listView.refreshNow();
    }
}
