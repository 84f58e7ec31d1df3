/*
 * Lists the user's auctions on two tabs, active and ended, each a pull-to-refresh list with its
 * own adapter and backing list. MyBiddingPop supplies a selected state and an input text, and
 * loadData turns the current tab and that state into an rstate value for a page request. The tab
 * view reports selection through onIndexSelected, which relabels the popup, records currentTab and
 * loads a tab only when its list is empty. An update action from the popup's event bus reloads the
 * current tab, and a login success event does the same after clearing loginExpired. Setup order
 * matters: the title bar step finds the tab view that initLists fills, and bindListeners needs the
 * empty view made at the end of initLists.
 */
package com.norlanex.qiangmi.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.adapter.MyWaitAdapter;
import com.norlanex.qiangmi.api.ApiService;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.definedview.IndexListener;
import com.norlanex.qiangmi.definedview.MyBiddingPop;
import com.norlanex.qiangmi.definedview.MyListGroupView;
import com.norlanex.qiangmi.definedview.PullListView;
import com.norlanex.qiangmi.bidding.ActionMessage;
import com.norlanex.qiangmi.bidding.ResultCallback;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.utils.EmptyView;
import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.TitleBarUtil;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 我参与的竞拍
 */
public class MyBiddingActivity extends BaseActivity implements IndexListener, ResultCallback {

    private MyListGroupView listGroupView;
    private View headerView;
    private List statusTitles, statusViews;
    private int pageSize = 20;
    /**
     * Holds the last rstate sent; loadData recomputes it from currentTab and the popup on every
     * call.
     */
    private int requestState = 1;
    private ApiService apiService;
    int currentTab;
    PullListView biddingListView, endedListView;
    MyWaitAdapter biddingAdapter, endedAdapter;
    List biddingList, endedList;

    Response response;

    // One page counter per tab, indexed by currentTab.
    int[] pageIndex = new int[2];

    boolean refreshing = true;

    MyBiddingPop biddingPop;

    EmptyView loadingHelper;

    boolean loginExpired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_join_bidding);
        init();
    }

    @Override
    protected void onDestroy() {
        MyBiddingPop.eventBus.unregister(this);
        super.onDestroy();
    }

    private void init() {
        initTitleBar();
        initLists();
        bindListeners();
    }

    void openDetail(String itemid) {
        Intent intent = new Intent(MyBiddingActivity.this, BiddingDetaiActivity.class);
        intent.putExtra("id", itemid);
        startActivity(intent);
    }

    private void initLists() {
        // The popup must exist before loadData runs, since loadData reads its selected state and
        // input.
        biddingPop = new MyBiddingPop(MyBiddingActivity.this);
        // Registers for popup updates so that a filter change reloads the current tab; onDestroy
        // unregisters.
        MyBiddingPop.eventBus.register(this);
        apiService = new ApiService();
        biddingList = new ArrayList();
        endedList = new ArrayList();
        statusTitles = new ArrayList();
        statusViews = new ArrayList();
        biddingListView = new PullListView(this);
        endedListView = new PullListView(this);
        biddingAdapter = new MyWaitAdapter(biddingList, MyBiddingActivity.this);
        endedAdapter = new MyWaitAdapter(endedList, MyBiddingActivity.this);
        // Both lists use the same refresh listener type bound to this activity; loadData reads
        // currentTab to decide which tab's counter and state a request uses.
        endedListView.setAdapter(endedAdapter, new MyBiddingRefreshListener(this));
        biddingListView.setAdapter(biddingAdapter, new MyBiddingRefreshListener(this));

        statusTitles.add("正在竞价");
        statusTitles.add("竞价结束");

        statusViews.add(biddingListView);
        statusViews.add(endedListView);

        listGroupView.setTabs(statusTitles, statusViews);
        // Only the active tab loads on start; the ended tab waits until it is first selected.
        biddingListView.refreshNow();
        loadingHelper = new EmptyView(this);
    }

    final void showError(int code) {
        // Codes 110 and 111 count as an expired login: the flag is set and the empty view prompts
        // to log in again, while any other code shows a no-records message asking to retry later.
        if (code == 110 || code == 111) {
            loginExpired = true;
            loadingHelper.showWithMessage("登陆失效,点击重新登录");
        } else {
            loadingHelper.showWithMessage("没有域名记录,请稍后再试！");
        }
    }

    final void loadData() {
        AjaxParams params = new AjaxParams();
        params.put("pageCount", pageSize + "");
        // Pre-incrementing the current tab's own counter keeps tabs apart: after two loads on tab
        // 0 and one on tab 1 the array holds 2 and 1.
        params.put("pageIndex", ++pageIndex[currentTab] + "");
        // Popup state 1 maps to 2 (leading) or 3 (won), and state 2 maps to 4 (out) or 5 (lost),
        // depending on the tab; any other state sends the tab's own state, 0 or 10.
        requestState = currentTab == 0 ? 0 : 10;
        if (biddingPop.getSelectedState() == 1) {
            if (currentTab == 0) {
                //正在竞价中，领先
                requestState = 2;
            } else {
                //竞价结束,得标
                requestState = 3;
            }
        } else if (biddingPop.getSelectedState() == 2) {
            if (currentTab == 0) {
                //正在竞价，出局
                requestState = 4;
            } else {
                //竞价结束，失标
                requestState = 5;
            }
        }
        params.put("rstate", requestState + "");

        // The search text is sent as txtname only when non-empty, so an empty popup input adds no
        // name filter.
        if (!StringUtils.isEmpty(biddingPop.getInput())) {
            params.put("txtname", biddingPop.getInput());
        }
        apiService.getMyJingjiaAsync(this, params, new MyBiddingLoadCallback(this));
    }

    @SuppressLint("InflateParams")
    private void initTitleBar() {
        TitleBarUtil.setLeftBackFinish(this, true);
        TitleBarUtil.setTitle(this, "我参与的竞拍");
        TitleBarUtil.setRightIconWithTagFromActivity(this, R.drawable.icon_tuijian, false, new MyBiddingPopupClickListener(this));

        listGroupView = (MyListGroupView) this.findViewById((R.id.mylistgroup));
        listGroupView.setCallBack(this);

        headerView = LayoutInflater.from(this).inflate(R.layout.list_top_four_style, null);
        listGroupView.addTagView(headerView);
    }

    private void bindListeners() {
        loadingHelper.setRetryListener(new MyBiddingLoginClickListener(this));

        biddingListView.setOnItemClickListener(new MyBiddingActiveItemClickListener(this));
        endedListView.setOnItemClickListener(new MyBiddingEndedItemClickListener(this));
    }

    @Override
    public void onIndexSelected(int index) {
        // Relabels the popup's two state options to match the tab before the switch is recorded in
        // currentTab.
        if (index == 0) {
            biddingPop.setStateOneText("领先");
            biddingPop.setStateTwoText("出局");
        } else {
            biddingPop.setStateOneText("得标");
            biddingPop.setStateTwoText("失标");
        }
        currentTab = index;

        if (index == 0) {
            // Hiding the empty view stops a message from one tab staying over the other.
            if (loadingHelper.isShowing()) {
                loadingHelper.hide();
            }
            requestState = 0;
            // Loading only an empty list keeps pages already fetched when the user switches back;
            // a tab with rows keeps them until refreshed.
            if (biddingList.size() == 0) {
                biddingListView.refreshNow();
            }

        } else if (index == 1) {
            if (loadingHelper.isShowing()) {
                loadingHelper.hide();
            }

            requestState = 10;
            if (endedList.size() == 0) {
                endedListView.refreshNow();
            }

        }

    }

    @Override
    public void onResult(ActionMessage message) {
        String action = message.getAction();
        // The two checks are independent, so each message is matched against both actions.
        if (MyBiddingPop.UPDATE_ACTION.equals(action)) {
            if (currentTab == 0) {
                biddingListView.refreshNow();
            } else {
                endedListView.refreshNow();
            }
        }
        // After login the page reloads the tab in view and unregisters, so later login events are
        // ignored.
        if (LoginActivity.SUCCESS_CODE.equals(action)) {
            loginExpired = false;
            LoginActivity.eventBus.unregister(this);
            if (currentTab == 0) {
                biddingListView.refreshNow();
            } else {
                endedListView.refreshNow();
            }
        }
    }
}
