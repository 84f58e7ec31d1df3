/*
 * Lists domains open for reservation, paging through ApiClient.fetchYudingList with sort and
 * filter parameters taken from an OrderPop popup and from intent extras. onCreate finds views
 * first, because initAdapter needs the list view. initAdapter then registers with the popup's
 * event bus, builds the popup, list and adapter, and starts the first refresh. bindListeners runs
 * last because it needs the EmptyView and the list that exist by then. Filter values live in the
 * OrderPop instance and are read fresh on every loadPage call, so an UPDATE_ACTION message
 * reaching onResult is enough to reload with them.
 */
package com.norlanex.qiangmi.activitys;

import android.os.Bundle;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.adapter.DomainOrderAdapter;
import com.norlanex.qiangmi.api.ApiClient;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.bidding.ActionMessage;
import com.norlanex.qiangmi.bidding.ResultCallback;
import com.norlanex.qiangmi.definedview.OrderPop;
import com.norlanex.qiangmi.definedview.PullListView;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.utils.EmptyView;
import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.TitleBarUtil;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Domain reservation list; it registers with OrderPop.eventBus so that filter changes in the popup
 * trigger a reload through onResult.
 */
public class DomainOrderActivity extends BaseActivity implements ResultCallback {


    EmptyView dataLoader;
    DomainOrderAdapter adapter;
    List items;

    PullListView listView;
    Response response;
    boolean refreshEnabled = true;
    private int pageSize = 20;
    /**
     * Last page number requested. It starts at 0 and loadPage pre-increments it, so the first
     * request is page 1.
     */
    int pageIndex;
    /**
     * Search text and suffix come from the "search" and "houzhui" intent extras. Each is used only
     * when the popup gives no value of its own.
     */
    private String searchText, suffixText;

    // 要加载的页面的选项
    OrderPop filterPop;
    TextView domainNameView, domainTimeView;
    String orderBy; // 排序字段
    boolean isSearching, isSorted, hasLoaded;
    boolean domainAsc, domainSorted, delDateAsc, delDateSorted;
    boolean isFiltered;


    private void bindListeners() {
        this.dataLoader.setRetryListener(new DomainOrderRefreshClick(this));
        this.listView.setOnItemClickListener(new DomainOrderItemClick(this));
        this.domainNameView.setOnClickListener(new DomainOrderDomainSortClick(this));
        this.domainTimeView.setOnClickListener(new DomainOrderDelDateSortClick(this));
        this.listView.setOnItemClickListener(new DomainOrderRowClick(this));
    }

    private void initAdapter() {
        OrderPop.eventBus.register(this);
        // Created before refreshNow below, so filterPop is non-null whenever loadPage reads its
        // selections.
        this.filterPop = new OrderPop(this);
        this.dataLoader = new EmptyView(this);
        this.items = new ArrayList();
        this.adapter = new DomainOrderAdapter(items, this);
        this.listView.setAdapter(adapter, new DomainOrderLoadListener(this));
        this.searchText = getIntent().getStringExtra("search");
        this.suffixText = getIntent().getStringExtra("houzhui");
        this.listView.refreshNow();
    }

    private void initViews() {
        TitleBarUtil.setLeftBackFinish(this, true);
        // A non-empty title extra replaces the default heading; a missing or empty one falls back
        // to the fixed title.
        String title = getIntent().getStringExtra("title");
        if (!StringUtils.isEmpty(title)) {
            TitleBarUtil.setTitle(this, title);
        } else {
            TitleBarUtil.setTitle(this, "域名预订");
        }
        TitleBarUtil.setRightIconWithTagFromActivity(this, R.drawable.icon_tuijian, false, new DomainOrderPopupClick(this));
        this.listView = (PullListView) findViewById(R.id.pulllist);
        this.listView.setFouce();
        this.domainNameView = (TextView) this.findViewById(R.id.domain_name);
        this.domainTimeView = (TextView) this.findViewById(R.id.domain_time);
    }


    public void loadPage() {
        AjaxParams params = new AjaxParams();
        params.put("pageIndex", ++pageIndex + "");
        params.put("pageCount", pageSize + "");
        if (!StringUtils.isEmpty(orderBy)) {
            params.put("Orderby", orderBy);
        }
        if (!StringUtils.isEmpty(this.filterPop.getPinSelection())) {
            params.put("pinyin", this.filterPop.getPinSelection());
        }
        if (!StringUtils.isEmpty(this.filterPop.getCharacterTypes())) {
            params.put("goucheng", this.filterPop.getCharacterTypes());
        }
        // The popup's suffix takes precedence over the intent one. With an extra of ".com" and no
        // popup suffix the request carries houzhui=.com, and a popup suffix of ".cn" replaces it;
        // if both are empty the parameter is left out.
        if (!StringUtils.isEmpty(this.filterPop.getDomainSuffixes()) || !StringUtils.isEmpty(suffixText)) {
            if (!StringUtils.isEmpty(this.filterPop.getDomainSuffixes())) {
                params.put("houzhui", this.filterPop.getDomainSuffixes());
            } else {
                params.put("houzhui", suffixText);
            }
        }
        // Same precedence for the search text: the popup input first, then the "search" extra,
        // otherwise no txtname is sent.
        if (!StringUtils.isEmpty(this.filterPop.getInputText()) || !StringUtils.isEmpty(searchText)) {
            if (!StringUtils.isEmpty(this.filterPop.getInputText())) {
                params.put("txtname", this.filterPop.getInputText());
            } else {
                params.put("txtname", searchText);
            }
        }
        if (!StringUtils.isEmpty(this.filterPop.getPatternType())) {
            params.put("xingshi", this.filterPop.getPatternType());
        }
        if (!StringUtils.isEmpty(this.filterPop.getPositionSelection())) {
            params.put("weizhi", this.filterPop.getPositionSelection());
        }
        // The minimum and maximum length values are checked separately, so either bound can be
        // sent without the other.
        if (!StringUtils.isEmpty(this.filterPop.getLengthValue())) {
            params.put("changdu1", this.filterPop.getLengthValue());
        }
        if (!StringUtils.isEmpty(this.filterPop.getMaxLengthValue())) {
            params.put("changdu2", this.filterPop.getMaxLengthValue());
        }
        if (!StringUtils.isEmpty(this.filterPop.getStatusOptions())) {
            params.put("leixing", this.filterPop.getStatusOptions());
        }

        ApiClient.getInstance().fetchYudingList(this, params, new DomainOrderResponseHandler(this));
    }

    @Override
    public void onResult(ActionMessage result) {
        String action = result.getAction();
        // Any other action is ignored, so only filter-update messages reload the list.
        if (OrderPop.UPDATE_ACTION.equals(action)) {
            this.listView.refreshNow();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_order);
        initViews();
        initAdapter();
        bindListeners();
    }
}
