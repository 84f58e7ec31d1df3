/*
 * Shows a paged list of questions in a pull-to-refresh list, with a title-bar action for asking a
 * new one. Setup runs in a fixed order: the title bar step looks up the list view, the data step
 * builds the adapter over a shared list and starts a refresh, and listeners are bound last because
 * they need the empty view created in the data step. Each page request pre-increments pageIndex
 * and asks the API service for pageSize rows. A login success event clears loginExpired, drops the
 * event-bus registration and reloads the list.
 */
package com.norlanex.qiangmi.activitys;

import android.os.Bundle;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.adapter.AskListAdapter;
import com.norlanex.qiangmi.api.ApiService;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.definedview.PullListView;
import com.norlanex.qiangmi.bidding.ActionMessage;
import com.norlanex.qiangmi.bidding.ResultCallback;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.utils.EmptyView;
import com.norlanex.qiangmi.utils.TitleBarUtil;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题列表页
 */
public class MoreAskListActivity extends BaseActivity implements ResultCallback {
    PullListView pullListView;
    AskListAdapter adapter;
    List dataList;
    boolean refreshing = true;
    int pageIndex;
    private int pageSize = 20;
    EmptyView loadingHelper;
    boolean loginExpired;

    Response response;
    private ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_ask);
        init();
    }

    private void init() {
        initTitleBar();
        initData();
        bindListeners();
    }

    private void bindListeners() {

        loadingHelper.setRetryListener(new MoreAskListLoginClickListener(this));
        pullListView.setOnItemClickListener(new MoreAskListItemClickListener(this));
    }

    private void initData() {
        apiService = new ApiService();
        dataList = new ArrayList();
        adapter = new AskListAdapter(this, dataList);
        loadingHelper = new EmptyView(this);
        pullListView.setAdapter(adapter, new MoreAskListRefreshListener(this));
        pullListView.refreshNow();
    }

    /**
     * pageIndex starts at 0 and is pre-incremented, so the first request sends pageIndex 1 and the
     * next sends 2, both as strings alongside pageCount 20.
     */
    final void requestList() {

        AjaxParams params = new AjaxParams();
        params.put("pageCount", pageSize + "");
        params.put("pageIndex", ++pageIndex + "");
        apiService.getAskList(this, params, new MoreAskListLoadCallback(this));
    }

    private void initTitleBar() {
        TitleBarUtil.setLeftBackFinish(this, true);
        TitleBarUtil.setTitle(this, "问题列表");
        TitleBarUtil.setRightText(this, "提问", new MoreAskListAddClickListener(this));
        pullListView = (PullListView) findViewById(R.id.pulllist);
    }

    @Override
    public void onResult(ActionMessage message) {
        String action = message.getAction();
        // Unregistering on success means a later login event no longer reaches this page.
        if (LoginActivity.SUCCESS_CODE.equals(action)) {
            loginExpired = false;
            LoginActivity.eventBus.unregister(this);
            pullListView.refreshNow();
        }
    }
}
