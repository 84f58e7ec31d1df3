/*
 * Lists frozen deposit records page by page through its own ApiService instance. onCreate runs
 * initViews, initAdapter and bindListeners in that order. The list view must be found before the
 * adapter is attached, and the EmptyView and ApiService made in initAdapter must exist before a
 * retry listener is bound or a page is loaded. onResult reacts to a login success message by
 * clearing the loginExpired flag and reloading.
 */
package com.norlanex.qiangmi.activitys;

import android.os.Bundle;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.adapter.FreezeBailAdapter;
import com.norlanex.qiangmi.api.ApiService;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.bidding.ActionMessage;
import com.norlanex.qiangmi.bidding.ResultCallback;
import com.norlanex.qiangmi.definedview.PullListView;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.utils.EmptyView;
import com.norlanex.qiangmi.utils.TitleBarUtil;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 冻结明细,包含明细接口
 */
public class FreezeBailDetailActivity extends BaseActivity implements ResultCallback {

    PullListView listView;
    FreezeBailAdapter adapter;

    List items;
    Response response;

    // 加载相关
    boolean refreshing = true;
    /**
     * Last page requested. loadPage pre-increments it, so the first request from 0 asks for page
     * 1.
     */
    int pageIndex;
    private int pageSize = 20;
    EmptyView dataLoader;
    private ApiService freezeBailApi;
    boolean loginExpired;

    private void initAll() {
        initViews();
        initAdapter();
        bindListeners();
    }

    private void bindListeners() {
        this.dataLoader.setRetryListener(new FreezeBailDetailLoginClick(this));
    }

    private void initAdapter() {
        this.freezeBailApi = new ApiService();
        items = new ArrayList();
        adapter = new FreezeBailAdapter(items, this);
        this.dataLoader = new EmptyView(this);
        // The ApiService was created at the top of this method, so it exists before refreshNow
        // starts loading.
        this.listView.setAdapter(adapter, new FreezeBailDetailLoadListener(this));
        this.listView.refreshNow();
    }

    /**
     * 初始化UI
     */
    private void initViews() {
        TitleBarUtil.setLeftBackFinish(this, true);
        TitleBarUtil.setTitle(this, "冻结明细");
        this.listView = (PullListView) this.findViewById(R.id.pulllist);
    }

    /**
     * 加载明细
     */
    protected void loadPage() {
        AjaxParams params = new AjaxParams();
        params.put("pageCount", pageSize + "");
        params.put("pageIndex", ++pageIndex + "");
        this.freezeBailApi.getDongjieList(this, params, new FreezeBailDetailResponseHandler(this));
    }

    @Override
    public void onResult(ActionMessage result) {
        String action = result.getAction();
        if (LoginActivity.SUCCESS_CODE.equals(action)) {
            loginExpired = false;
            // Unregisters right after a success, so a later login message does not refresh this
            // list again; other actions are ignored and keep the registration.
            LoginActivity.eventBus.unregister(this);
            this.listView.refreshNow();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_freezebail_detail);
        initAll();
    }

}
