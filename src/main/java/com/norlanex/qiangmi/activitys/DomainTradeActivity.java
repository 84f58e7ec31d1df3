/*
 * Builds the domain trade screen: a title bar with two mode tabs, a tab group of pull-to-refresh
 * lists and grids, and a filter panel inflated once and exposed through initContent for a popup to
 * host. onCreate sets the layout and then calls initAll, whose order matters. The title bar and
 * popup views must exist before bindListeners attaches handlers to them, and initGroups needs the
 * layout for findViewById. Each filter option is a TextView carrying a Boolean tag next to its
 * selected state; resetFilters clears both together and also empties the text inputs and the
 * stored keyword.
 */
package com.norlanex.qiangmi.activitys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.adapter.TradeListAdapter;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.definedview.IndexListener;
import com.norlanex.qiangmi.definedview.MyListGroupView;
import com.norlanex.qiangmi.definedview.PopContentInitializer;
import com.norlanex.qiangmi.definedview.PullGridView;
import com.norlanex.qiangmi.definedview.PullListView;
import com.norlanex.qiangmi.definedview.TransparentPop;
import com.norlanex.qiangmi.utils.ToastUtil;
import com.norlanex.qiangmi.utils.TitleBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 域名交易列表
 */
public class DomainTradeActivity extends BaseActivity implements PopContentInitializer, IndexListener {


    //Views
    TextView fixedPriceTab, auctionTab; // Tab 一口价和拍卖
    MyListGroupView groupView; // Tab 一口价里面的Tab
    /**
     * Filled in initGroups with three titles and three views, in matching order, before both are
     * passed to setTabs.
     */
    List groupTitles = new ArrayList(), groupViews = new ArrayList<>();
    PullListView listTab1, listTab2, listTab3, listTab4;
    PullGridView gridTab1, gridTab2;
    TransparentPop tradePopup;
    private View popupView;
    Button resetButton, // 筛选弹起窗口按钮
            confirmButton;
    /**
     * Filter options. Each gets a Boolean false tag in bindPopupViews, kept alongside its selected
     * state.
     */
    private TextView anyView, openingHeadView, endingTailView, headTailView, allView, domesticView, foreignView, allTimeView, todayView, tomorrowView, dayAfterView, oneView, twoView, threeView, fourView, fiveView, sixView, sevenView, eightView; // 筛选条件
    private EditText keywordEdit, lengthEdit, maxLengthEdit, fromEdit, toEdit;

    private DomainTradeFilterClick filterListener;
    private String keyword;

    // Value
    boolean popupOpened;
    /**
     * Defaults to false, matching the fixed-price tab being the one selected in initTitleBar.
     */
    boolean auctionMode;


    private void initAll() {
        // initTitleBar and initPopup must both run before bindListeners, which dereferences the
        // two tab views and the popup's option views and buttons.
        initTitleBar();
        initPopup();
        initGroups();
        initExtra();
        bindListeners();
    }

    /**
     * Finds every control inside the inflated filter panel and gives each option a false tag, so
     * code that reads a tag before the first click gets a Boolean rather than null.
     */
    private void bindPopupViews(View popView) {
        resetButton = (Button) popView.findViewById(R.id.reset);
        confirmButton = (Button) popView.findViewById(R.id.sure);
        keywordEdit = (EditText) popView.findViewById(R.id.edit);

        anyView = (TextView) popView.findViewById(R.id.renyi);
        anyView.setTag(false);
        openingHeadView = (TextView) popView.findViewById(R.id.kaitou);
        openingHeadView.setTag(false);
        endingTailView = (TextView) popView.findViewById(R.id.jiewei);
        endingTailView.setTag(false);
        headTailView = (TextView) popView.findViewById(R.id.kaitoujiewei);
        headTailView.setTag(false);

        allView = (TextView) popView.findViewById(R.id.quanbu);
        allView.setTag(false);
        domesticView = (TextView) popView.findViewById(R.id.guonei);
        domesticView.setTag(false);
        foreignView = (TextView) popView.findViewById(R.id.guoji);
        foreignView.setTag(false);

        allTimeView = (TextView) popView.findViewById(R.id.all_time);
        allTimeView.setTag(false);
        todayView = (TextView) popView.findViewById(R.id.jintian);
        todayView.setTag(false);
        tomorrowView = (TextView) popView.findViewById(R.id.mingtian);
        tomorrowView.setTag(false);
        dayAfterView = (TextView) popView.findViewById(R.id.houtian);
        dayAfterView.setTag(false);

        oneView = (TextView) popView.findViewById(R.id.one);
        oneView.setTag(false);
        twoView = (TextView) popView.findViewById(R.id.two);
        twoView.setTag(false);
        threeView = (TextView) popView.findViewById(R.id.three);
        threeView.setTag(false);
        fourView = (TextView) popView.findViewById(R.id.four);
        fourView.setTag(false);
        fiveView = (TextView) popView.findViewById(R.id.five);
        fiveView.setTag(false);
        sixView = (TextView) popView.findViewById(R.id.six);
        sixView.setTag(false);
        sevenView = (TextView) popView.findViewById(R.id.serven);
        sevenView.setTag(false);
        eightView = (TextView) popView.findViewById(R.id.eight);
        eightView.setTag(false);

        lengthEdit = (EditText) popView.findViewById(R.id.length);
        maxLengthEdit = (EditText) popView.findViewById(R.id.maxlength);
        fromEdit = (EditText) popView.findViewById(R.id.from);
        toEdit = (EditText) popView.findViewById(R.id.to);
    }

    private void initTitleBar() {
        TitleBarUtil.setLeftBackFinish(this, true);
        // The middle title view is inflated with no parent and then placed in the title bar by
        // TitleBarUtil.addToActivityMiddle.
        View middle = LayoutInflater.from(this).inflate(R.layout.domain_trade_middle_title, null);
        fixedPriceTab = (TextView) middle.findViewById(R.id.yikoujia);
        fixedPriceTab.setSelected(true);
        auctionTab = (TextView) middle.findViewById(R.id.paimai);
        auctionTab.setSelected(false);
        TitleBarUtil.addToActivityMiddle(middle, this);
        TitleBarUtil.setRightIconWithTagFromActivity(this, R.drawable.icon_tuijian, false, new DomainTradePopupOpenClick(this));
    }


    private void initPopup() {
        // Inflating against a throwaway LinearLayout with attachToRoot false gives the panel
        // LinearLayout layout params without attaching it, so it can be added to the popup's
        // layout later in initContent.
        popupView = LayoutInflater.from(this).inflate(R.layout.domain_trade_popview, new LinearLayout(this), false);
        bindPopupViews(popupView);
    }

    private void initGroups() {
        groupView = (MyListGroupView) findViewById(R.id.listGroup);
        groupView.setCallBack(this);
        groupTitles.add("一口价"); // 0
        groupTitles.add("平价好评"); // 1
        groupTitles.add("好三好四"); // 2

        this.listTab1 = new PullListView(this);
        this.listTab2 = new PullListView(this);
        this.listTab3 = new PullListView(this);
        this.listTab4 = new PullListView(this);
        this.gridTab1 = new PullGridView(this);
        this.gridTab2 = new PullGridView(this);

        // Each list and grid gets its own TradeListAdapter and its own DomainTradeDelayListener
        // instance; lists use adapter mode 1 and grids use mode 2.
        this.listTab1.setAdapter(new TradeListAdapter(this, 1), new DomainTradeDelayListener(this));
        this.gridTab1.setAdapter(new TradeListAdapter(this, 2), new DomainTradeDelayListener(this));
        this.gridTab2.setAdapter(new TradeListAdapter(this, 2), new DomainTradeDelayListener(this));
        this.listTab2.setAdapter(new TradeListAdapter(this, 1), new DomainTradeDelayListener(this));
        this.listTab3.setAdapter(new TradeListAdapter(this, 1), new DomainTradeDelayListener(this));
        this.listTab4.setAdapter(new TradeListAdapter(this, 1), new DomainTradeDelayListener(this));

        //初始化直接可见View
        groupViews.add(this.listTab1);
        groupViews.add(this.gridTab1);
        groupViews.add(this.gridTab2);
        // Titles and views go in together, three of each, in the same order they were added.
        groupView.setTabs(groupTitles, groupViews);
    }


    private void initExtra() {


    }

    private void bindListeners() {
        // Created once and shared: every filter option and both the reset and confirm buttons
        // report to this same instance.
        filterListener = new DomainTradeFilterClick(this);
        this.anyView.setOnClickListener(filterListener);
        this.openingHeadView.setOnClickListener(filterListener);
        this.endingTailView.setOnClickListener(filterListener);
        this.headTailView.setOnClickListener(filterListener);
        this.domesticView.setOnClickListener(filterListener);
        this.foreignView.setOnClickListener(filterListener);
        this.allView.setOnClickListener(filterListener);
        this.allTimeView.setOnClickListener(filterListener);
        this.todayView.setOnClickListener(filterListener);
        this.tomorrowView.setOnClickListener(filterListener);
        this.dayAfterView.setOnClickListener(filterListener);
        this.oneView.setOnClickListener(filterListener);
        this.twoView.setOnClickListener(filterListener);
        this.threeView.setOnClickListener(filterListener);
        this.eightView.setOnClickListener(filterListener);
        this.fourView.setOnClickListener(filterListener);
        this.fiveView.setOnClickListener(filterListener);
        this.sixView.setOnClickListener(filterListener);
        this.sevenView.setOnClickListener(filterListener);
        this.resetButton.setOnClickListener(filterListener);
        this.confirmButton.setOnClickListener(filterListener);
        // The two mode tabs get their own handlers rather than the shared filter listener.
        this.fixedPriceTab.setOnClickListener(new DomainTradeFixedPriceTabClick(this));
        this.auctionTab.setOnClickListener(new DomainTradeAuctionTabClick(this));
    }


    @Override
    public void onIndexSelected(int position) {
        // Shows the position counted from 1, so selecting index 0 shows "1isloading".
        ToastUtil.showShort(this, (position + 1) + "isloading");
    }

    @Override
    public void initContent(LinearLayout layout) {
        // Adds the single panel inflated in initPopup. A View can have only one parent, so the
        // panel must not already be attached elsewhere when this runs.
        layout.addView(this.popupView);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade);
        initAll();
    }


    /**
     * Clears both the selected look and the Boolean tag of each option so the two stay in step,
     * and empties the keyword and the length and price inputs.
     */
    final void resetFilters() {
        anyView.setSelected(false);
        anyView.setTag(false);
        openingHeadView.setSelected(false);
        openingHeadView.setTag(false);
        endingTailView.setSelected(false);
        endingTailView.setTag(false);
        // The stored keyword is cleared together with its EditText, so the field and the value
        // agree.
        keywordEdit.setText("");
        this.keyword = "";
        headTailView.setSelected(false);
        headTailView.setTag(false);

        allView.setSelected(false);
        allView.setTag(false);
        domesticView.setSelected(false);
        domesticView.setTag(false);
        foreignView.setSelected(false);
        foreignView.setTag(false);

        allTimeView.setSelected(false);
        allTimeView.setTag(false);
        todayView.setSelected(false);
        todayView.setTag(false);
        tomorrowView.setSelected(false);
        tomorrowView.setTag(false);
        dayAfterView.setSelected(false);
        dayAfterView.setTag(false);

        oneView.setSelected(false);
        oneView.setTag(false);
        twoView.setSelected(false);
        twoView.setTag(false);
        threeView.setSelected(false);
        threeView.setTag(false);
        fourView.setSelected(false);
        fourView.setTag(false);
        fiveView.setSelected(false);
        fiveView.setTag(false);
        sixView.setSelected(false);
        sixView.setTag(false);
        sevenView.setSelected(false);
        sevenView.setTag(false);
        eightView.setSelected(false);
        eightView.setTag(false);

        // The length and price-range inputs are emptied last; they carry no tags to reset.
        lengthEdit.setText("");
        maxLengthEdit.setText("");
        fromEdit.setText("");
        toEdit.setText("");
    }


}
