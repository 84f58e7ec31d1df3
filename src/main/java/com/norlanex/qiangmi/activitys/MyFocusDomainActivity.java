/*
 * Shows followed domains on three tabs, all, active and ended, each a pull-to-refresh list with
 * its own adapter and backing list. Selecting a tab maps it to an isend filter of -1, 0 or 1 and
 * loads that tab only when its list is empty; loadPage then requests the next page with that
 * filter. The header row's left and right cells get their own click listeners, and sort state sits
 * in the activity's boolean fields. Keyword search sends only the name, without page or tab
 * filter. A login success event clears loginExpired, unregisters and reloads the tab in view.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.adapter.FocusDomainAdapter;
import com.norlanex.qiangmi.api.ApiService;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.definedview.IndexListener;
import com.norlanex.qiangmi.definedview.MyListGroupView;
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
 * 关注域名页
 */
public class MyFocusDomainActivity extends BaseActivity implements IndexListener, ResultCallback {

    /**
     * Three tabs, all, bidding and ended, which share one pageIndex and refreshing flag; switching tabs
     * depends on the list-empty checks to avoid mixing up pages.
     */
    private MyListGroupView listGroupView;
    private View headerView;
    private List tabTitles, tabViews;
    private ApiService apiService;
    int currentTab, pageIndex;
    private int pageSize = 20;
    /**
     * Sent as isend: -1 for the all tab, 0 for active and 1 for ended, set in onIndexSelected.
     */
    private int endedFilter = -1;

    /**
     * Whether the price or the time header sort was tapped last.
     */
    protected boolean priceSortActive, timeSortActive;

    PullListView allListView, activeListView, endedListView;
    List allList, activeList, endedList;
    FocusDomainAdapter allAdapter, activeAdapter, endedAdapter;

    Response response;

    TextView leftTabView, rightTabView;
    private TextView middleTabView;

    InputMethodManager inputMethodManager;
    PopupWindow popupWindow;
    Button actionButton;
    SearchLayout searchLayout;
    View popupView;
    /**
     * All four flags start false, including refreshing, which has no initial true value here.
     */
    boolean priceSortDown, refreshing, timeSortDown, loginExpired;

    EmptyView loadingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_focus_domain);
        inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        init();
    }

    private void init() {
        initTitleBar();
        initAdapters();
        bindListeners();
    }

    /**
     * Adds an "over" extra of "1" besides the item id, so the detail screen receives both.
     */
    void openDetail(String itemid) {
        Intent intent = new Intent(MyFocusDomainActivity.this, BiddingDetaiActivity.class);
        intent.putExtra("id", itemid);
        intent.putExtra("over", "1");
        startActivity(intent);
    }

    private void bindListeners() {
        loadingHelper.setRetryListener(new MyFocusDomainLoginClickListener(this));

        // The left and right header cells get separate listeners; the middle cell gets none, and
        // its compound drawables were cleared in initTitleBar.
        leftTabView.setOnClickListener(new MyFocusDomainTimeSortClickListener(this));
        rightTabView.setOnClickListener(new MyFocusDomainPriceSortClickListener(this));

        allListView.setOnItemClickListener(new MyFocusDomainFirstTabItemClickListener(this));
        activeListView.setOnItemClickListener(new MyFocusDomainSecondTabItemClickListener(this));
        endedListView.setOnItemClickListener(new MyFocusDomainThirdTabItemClickListener(this));
    }

    /**
     * Search ignores the current tab: it sends only txtname, with no isend or page fields.
     */
    final void searchDomains(String keyword) {
        AjaxParams params = new AjaxParams();
        params.put("txtname", keyword);
        apiService.loadFocusList(this, params, new MyFocusDomainSearchResultCallback(this));
    }

    private void initAdapters() {
        apiService = new ApiService();
        tabTitles = new ArrayList();
        tabViews = new ArrayList();

        tabTitles.add("全部");
        tabTitles.add("竞价中");
        tabTitles.add("已结束");


        // Each tab gets its own list view, backing list and adapter, but all three use one refresh
        // listener class bound to this activity.
        allListView = new PullListView(this);
        allList = new ArrayList();
        allAdapter = new FocusDomainAdapter(allList, this);
        allListView.setAdapter(allAdapter, new MyFocusDomainRefreshListener(this));


        activeListView = new PullListView(this);
        activeList = new ArrayList();
        activeAdapter = new FocusDomainAdapter(activeList, this);
        activeListView.setAdapter(activeAdapter, new MyFocusDomainRefreshListener(this));

        endedListView = new PullListView(this);
        endedList = new ArrayList();
        endedAdapter = new FocusDomainAdapter(endedList, this);
        endedListView.setAdapter(endedAdapter, new MyFocusDomainRefreshListener(this));

        tabViews.add(allListView);
        tabViews.add(activeListView);
        tabViews.add(endedListView);

        listGroupView.setTabs(tabTitles, tabViews);
        // Only the all tab loads at start, with endedFilter already -1 from its initialiser.
        allListView.refreshNow();
        loadingHelper  = new EmptyView(this);
    }

    final void loadPage() {
        AjaxParams params = new AjaxParams();
        params.put("pageCount", pageSize + "");
        // The single counter is pre-incremented and sent with pageSize 20, so its value at call
        // time decides which page the tab being loaded receives.
        params.put("pageIndex", ++pageIndex + "");
        params.put("isend", endedFilter +"");
        apiService.getFocusListAsync(this, params, new MyFocusDomainDataCallback(this));

    }

    private void initTitleBar() {
        TitleBarUtil.setLeftBackFinish(this, true);
        TitleBarUtil.setTitle(this, "关注的域名");
        TitleBarUtil.setRightIconWithTagFromActivity(this, R.drawable.icon_search, false, new MyFocusDomainSearchPopupClickListener(this));

        listGroupView = (MyListGroupView) this.findViewById((R.id.mylistgroup));
        listGroupView.setCallBack(this);

        // Inflating with a throwaway LinearLayout parent and attachToRoot false lets layout
        // parameters resolve without attaching the header there; it is then added to the tab view.
        headerView = LayoutInflater.from(this).inflate(R.layout.list_top_hastag_style, new LinearLayout(this), false);
        leftTabView = (TextView) headerView.findViewById(R.id.left_tv);
        middleTabView = (TextView) headerView.findViewById(R.id.middle_tv);
        middleTabView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        rightTabView = (TextView) headerView.findViewById(R.id.right_tv);

        listGroupView.addTagView(headerView);
    }

    @Override
    public void onIndexSelected(int index) {
        currentTab = index;

        // The empty view is hidden on every switch so an earlier message does not cover the newly
        // chosen tab.
        if (loadingHelper.isShowing()) {
            loadingHelper.hide();
        }

        // Indices other than 0, 1 and 2 change only currentTab and leave the filter as it was.
        if (index == 0) {
            endedFilter = -1;
            if (allList.size() == 0) {
                allListView.refreshNow();
            }
        } else if (index == 1) {
            endedFilter = 0;
            if (activeList.size() == 0) {
                activeListView.refreshNow();
            }
        } else if (index == 2) {
            endedFilter = 1;
            if (endedList.size() == 0) {
                endedListView.refreshNow();
            }
        }
    }

    @Override
    public void onResult(ActionMessage message) {
        String action = message.getAction();
        if (LoginActivity.SUCCESS_CODE.equals(action)) {
            loginExpired = false;
            LoginActivity.eventBus.unregister(this);

            // Reloads whichever tab is in view; a currentTab outside 0 to 2 reloads nothing.
            if (currentTab == 0) {
                allListView.refreshNow();
            } else if (currentTab == 1) {
                activeListView.refreshNow();
            } else if (currentTab == 2) {
                endedListView.refreshNow();
            }
        }


    }
}
