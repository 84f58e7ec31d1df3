/*
 * Shows the user's domains as a paged pull-to-refresh list with domain, expiry date and registrar
 * columns. Paged loading and keyword search both go through the API service with the same state
 * and transfer filters, each result handled by its own callback. Setup finds the list view in the
 * title bar step, then builds the adapter and starts a refresh, and only then binds listeners,
 * which need the empty view created last in initAdapter. A login success event clears
 * loginExpired, unregisters and reloads.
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
import com.norlanex.qiangmi.adapter.DomainListAdapter;
import com.norlanex.qiangmi.api.ApiService;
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
 * 我的域名
 */
public class MyDomainActivity extends BaseActivity implements ResultCallback {
    InputMethodManager inputMethodManager;
    PullListView domainListView;
    PopupWindow popupWindow;
    View popupView;
    SearchLayout searchLayout;
    private ApiService apiService;
    List domainList;
    DomainListAdapter domainAdapter;

    EmptyView loadingHelper;
    private int pageSize = 20;
    int pageIndex;
    /**
     * Private and never reassigned here, so every request sends State -1.
     */
    private int stateFilter = -1;

    Response response;
    boolean loginExpired;
    boolean refreshing = true;

    /**
     * Stays at its default 0 in this class and is sent as iszhuanru22 on both request kinds.
     */
    private int transferFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_domain);

        inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        init();
    }

    private void init() {
        initTitleBar();
        initAdapter();
        bindListeners();
    }

    void openDetail(String itemid) {
        Intent intent = new Intent(this, BiddingDetaiActivity.class);
        intent.putExtra("id", itemid);
        startActivity(intent);
    }

    private void bindListeners() {
        loadingHelper.setRetryListener(new MyDomainLoginClickListener(this));
        domainListView.setOnItemClickListener(new MyDomainItemClickListener(this));
    }

    /**
     * Search sends no page fields, only the keyword and the two filters, and reports through a
     * different callback from paged loading.
     */
    final void searchDomains(String keyword) {
        AjaxParams params = new AjaxParams();
        params.put("txtname", keyword);
        params.put("State", stateFilter + "");
        params.put("iszhuanru22", transferFlag + "");
        apiService.getMyDomain(this, params, new MyDomainSearchResultCallback(this));
    }

    private void initAdapter() {
        apiService = new ApiService();
        domainList = new ArrayList();
        domainAdapter = new DomainListAdapter(domainList, this);
        domainListView.setAdapter(domainAdapter, new MyDomainRefreshListener(this));
        domainListView.refreshNow();
        loadingHelper  = new EmptyView(this);
    }

    final void loadPage() {
        AjaxParams params = new AjaxParams();
        params.put("pageCount", pageSize + "");
        // pageIndex starts at 0, so the first call asks for page 1 of 20 rows and each later call
        // asks for the next page.
        params.put("pageIndex", ++pageIndex + "");
        params.put("State", stateFilter + "");
        params.put("iszhuanru22", transferFlag + "");

        apiService.getMyDomainAsync(this, params, new MyDomainLoadCallback(this));
    }

    private void initTitleBar() {
        TitleBarUtil.setLeftBackFinish(this, true);
        TitleBarUtil.setTitle(this, "我的域名");
        // A single listener is passed for both right-side title icons.
        TitleBarUtil.setRightIcons(this, R.drawable.icon_search, R.drawable.mydomain_icon_jieshi, new MyDomainTitleIconClickListener(this));
        domainListView = (PullListView) this.findViewById(R.id.pulllist);
        // The column headers are set on views in the activity layout: domain, expiry time and
        // registrar.
        TextView leftTabView = (TextView) findViewById(R.id.left_tv);
        leftTabView.setText("域名");
        ((TextView) findViewById(R.id.middle_tv)).setText("到期时间");
        ((TextView) findViewById(R.id.right_tv)).setText("注册商");
    }

    @Override
    public void onResult(ActionMessage message) {
        String action = message.getAction();
        if (LoginActivity.SUCCESS_CODE.equals(action)) {
            // Unregistering before the reload means each registration handles one login success.
            LoginActivity.eventBus.unregister(this);
            loginExpired = false;
            domainListView.refreshNow();
        }

    }
}
