/*
 * Shows a paged list of bids for one auction. initViews finds the list and sets the column
 * headers, initData builds the adapter over the shared records list, hooks
 * BiddingHistoryLoadListener and starts a refresh, and loadPage asks the server for the next page,
 * with BiddingHistoryResponseCallback handling the reply.
 */
package com.norlanex.qiangmi.activitys;

import android.os.Bundle;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.adapter.BiddingHistoryAdapter;
import com.norlanex.qiangmi.api.ApiService;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.definedview.PullListView;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.utils.EmptyView;
import com.norlanex.qiangmi.utils.TitleBarUtil;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

public class BiddingHostoryActivity extends BaseActivity {
    EmptyView refreshHelper;
    PullListView listView;
    private ApiService biddingApi;
    /**
     * 竞价id
     */
    private String biddingId;
    /**
     * 当前的页数
     *
     * @see #pageSize
     */
    int pageIndex;
    Response response;
    /**
     * 列表信息
     */
    List records;
    BiddingHistoryAdapter adapter;
    /**
     * 更多
     */
    boolean refreshing = true;
    /**
     * 每页显示条目的数量
     */
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_hostory);
        // initViews must come first since initData uses listView; bindRefresh needs the EmptyView
        // created in initData.
        initViews();
        initData();

        bindRefresh();
    }

    private void bindRefresh() {
        refreshHelper.setRetryListener(new BiddingHistoryRetryListener(this));//重新加载
    }


    /**
     * 初始化数据
     */
    private void initData() {
        biddingId = getIntent().getStringExtra("id");

        biddingApi = new ApiService();
        refreshHelper = new EmptyView(this);
        records = new ArrayList();
        adapter = new BiddingHistoryAdapter(records, this);
        listView.setAdapter(adapter, new BiddingHistoryLoadListener(this));
        listView.refreshNow();

    }

    private void initViews() {
        TitleBarUtil.setLeftBackFinish(this, true);
        TitleBarUtil.setTitle(this, "出价记录");
        listView = (PullListView) findViewById(R.id.pulllist);

        TextView left = (TextView) findViewById(R.id.left_tv);
        left.setText("竞价者");
        TextView mid = (TextView) findViewById(R.id.middle_tv);
        mid.setText("出价");
        TextView right = (TextView) findViewById(R.id.right_tv);
        right.setText("状态");
    }


    /**
     * 加载下一页
     */
    protected void loadPage() {
        AjaxParams params = new AjaxParams();
        params.put("pageCount", pageSize + "");
        // Pre-increment: pageIndex starts at 0, so the first request sends 1, the next 2.
        params.put("pageIndex", ++pageIndex + "");
        params.put("id", biddingId);
        biddingApi.getJingjiaRecords(this, params, new BiddingHistoryResponseCallback(this));
    }

}
