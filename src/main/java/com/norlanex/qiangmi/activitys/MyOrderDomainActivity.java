/*
 * Shows the user's reserved domains as a paged pull-to-refresh list with domain, reserved price
 * and status columns. Paged loading and keyword search both call the same fetch on the shared
 * ApiClient instance, differing in the fields sent and the callback that handles the result. Setup
 * finds the list view in the title bar step, builds the adapter and starts a refresh, then binds
 * listeners that need the empty view. A login success event clears loginExpired, unregisters and
 * reloads.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.adapter.MyOrderAdapter;
import com.norlanex.qiangmi.api.ApiClient;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.definedview.PullListView;
import com.norlanex.qiangmi.definedview.SearchLayout;
import com.norlanex.qiangmi.bidding.ActionMessage;
import com.norlanex.qiangmi.bidding.ResultCallback;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.utils.EmptyView;
import com.norlanex.qiangmi.utils.TitleBarUtil;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 我预定的域名
 */
public class MyOrderDomainActivity extends BaseActivity implements ResultCallback {
    InputMethodManager inputMethodManager;
    PullListView orderListView;
    PopupWindow popupWindow;
    View popupView;
    SearchLayout searchLayout;

    EmptyView loadingHelper;
    private int pageSize = 20;
    int pageIndex;

    List orderList;
    MyOrderAdapter orderAdapter;
    Response response;
    boolean loginExpired;
    boolean refreshing = true;

    /**
     * Sent as islong on every request; it is private and stays 0 in this class.
     */
    private int longTermFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_domain);
        inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        init();
    }

    private void init() {
        initTitleBar();
        initAdapter();
        bindListeners();
    }

    /**
     * The detail screen is keyed by the domain name passed as the "name" extra, not by an id.
     */
    void openDetail(String name) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("name", name);
        startActivity(intent);
    }

    private void bindListeners() {
        loadingHelper.setRetryListener(new MyOrderDomainLoginClickListener(this));
        orderListView.setOnItemClickListener(new MyOrderDomainItemClickListener(this));
    }

    /**
     * Search calls the same fetch as paging with only the keyword and islong, and its result goes
     * to the search callback.
     */
    final void searchOrders(String keyword) {
        AjaxParams params = new AjaxParams();
        params.put("txtname", keyword);
        params.put("islong", longTermFlag + "");
        ApiClient.getInstance().fetchMyYuding(this, params, new MyOrderDomainSearchResultCallback(this));
    }


    private void initTitleBar() {
        TitleBarUtil.setLeftBackFinish(this, true);
        TitleBarUtil.setTitle(this, "我预定的域名");
        TitleBarUtil.setRightIconWithTagFromActivity(this, R.drawable.icon_search, false, new MyOrderDomainSearchPopupClickListener(this));
        orderListView = (PullListView) this.findViewById(R.id.pulllist);
        // Column headers are set on views in the activity layout: domain, reserved price and
        // status.
        TextView leftTabView = (TextView) findViewById(R.id.left_tv);
        leftTabView.setText("域名");
        ((TextView) findViewById(R.id.middle_tv)).setText("预定的价格");
        ((TextView) findViewById(R.id.right_tv)).setText("状态");

    }

    /**
     * No service object is created; both requests use ApiClient.getInstance().
     */
    private void initAdapter() {

        orderList = new ArrayList();
        orderAdapter = new MyOrderAdapter(orderList, this);
        orderListView.setAdapter(orderAdapter, new MyOrderDomainRefreshListener(this));
        orderListView.refreshNow();
        loadingHelper  = new EmptyView(this);
    }


    final void loadPage() {
        AjaxParams params = new AjaxParams();
        params.put("pageCount", pageSize + "");
        // pageIndex starts at 0 and is pre-incremented, so the first request asks for page 1 of 20
        // rows.
        params.put("pageIndex", ++pageIndex + "");
        params.put("islong", longTermFlag +"");
        ApiClient.getInstance().fetchMyYuding(this, params, new MyOrderDomainDataCallback(this));

    }

    @Override
    public void onResult(ActionMessage message) {
        String action = message.getAction();
        if (LoginActivity.SUCCESS_CODE.equals(action)) {
            loginExpired = false;
            // Unregistering here means a repeated login event does not reload again unless the
            // page registers anew.
            LoginActivity.eventBus.unregister(this);
            orderListView.refreshNow();
        }
    }
}
