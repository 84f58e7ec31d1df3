/*
 * Shows recommended domains in five tabs, each a pull-to-refresh list with its own data list and
 * adapter, built once and reused when the view is rebuilt. Choosing a tab records currentTab and
 * sets fixedType, then loads that tab only if it is empty. An OrderPop filter broadcast reloads
 * the current tab. All five lists share one DomainListRefreshListener, and all page requests go
 * through loadPage, so the five tabs share a single pageIndex counter and one set of filter
 * values. Because the tab lists are kept on the fragment, onDestroyView detaches them from the
 * pager and ends the event subscription.
 */
package com.norlanex.qiangmi.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.adapter.DomainOrderAdapter;
import com.norlanex.qiangmi.api.ApiClient;
import com.norlanex.qiangmi.api.ApiService;
import com.norlanex.qiangmi.definedview.IndexListener;
import com.norlanex.qiangmi.definedview.MyListGroupView;
import com.norlanex.qiangmi.definedview.OrderPop;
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
 * 推荐页面
 */
public class RecommendFragment extends Fragment implements IndexListener,
		ResultCallback {
	private View rootView;// fragment根布局
	private Activity activity;// 备用activity
	private MyListGroupView tabGroup;// TAB的方式的列表
	/**
	 * Ranges from 0 to 4; the switches below ignore any other value.
	 */
	int currentTab;// 当前选中的tab
	private List tabNames;// tab的名称
	private List tabViews;// tab要显示的view
	PullListView tabList1;// 第一个tab
	List dataList1;// 第一个tab对应的数据
	protected Response listResponse;// 保存上次加载成功的结果
	DomainOrderAdapter adapter1;// 第一个tab的适配器
	PullListView tabList2;// 第二个tab
	List dataList2;// 第二个tab对应的数据
	DomainOrderAdapter adapter2;// 第二个tab的适配器
	PullListView tabList3;// 第三个tab
	List dataList3;// 第三个tab对应的数据
	DomainOrderAdapter adapter3;// 第三个tab的适配器
	PullListView tabList4;// 第四个tab
	List dataList4;// 第四个tab对应的数据
	DomainOrderAdapter adapter4;// 第四个tab的适配器
	PullListView tabList5;// 第五个tab
	List dataList5;// 第五个tab对应的数据
	DomainOrderAdapter adapter5;// 第五个tab的适配器
	private OrderPop filterPop;// 筛选框
	private DomainListRefreshListener tabListener;// list的数据加载监听
	private ApiService dataService;// 数据服务者
	EmptyView loadingHelper;// 加载loading效果辅助类
	private boolean initialized;// 是否已经初始化
	/**
	 * Shared by all tabs; loadPage increments it before each request.
	 */
	int pageIndex;// 第几页的数据
	private int pageSize = 20;// 每页的个数
	boolean firstLoad = true;// 第一次加载
	/**
	 * Sent as "gudingtype"; set to currentTab + 1 when a tab is chosen.
	 */
	private int fixedType = 1;// 加载的类型

	/**
	 * 初始化标题栏
	 */
	private void initHeader() {
		TitleBarUtil.setTitleInView(getActivity(), rootView, "推荐");
		tabGroup = (MyListGroupView) rootView.findViewById(R.id.mylistGroup);
	}


	
	/**
	 * 初始化点击监听
	 */
	private void bindListeners() {
		loadingHelper.setRetryListener(new RecommendRefreshListener(this));
		tabList1.setOnItemClickListener(new FirstListItemClickListener(this));
		tabList2.setOnItemClickListener(new SecondListItemClickListener(this));
		tabList3.setOnItemClickListener(new ThirdListItemClickListener(this));
		tabList4.setOnItemClickListener(new FourthListItemClickListener(this));
		tabList5.setOnItemClickListener(new FifthListItemClickListener(this));
	}

	/**
	 * 初始化标签组件
	 */
	private void initTabs() {
		// Subscribes to OrderPop broadcasts, which trigger onResult. It registers again on every
		// view recreation; onDestroyView releases it.
		OrderPop.eventBus.register(this);
		// Creates the tab names, lists, data lists, adapters, service, loading helper and filter
		// popup once per fragment instance.
		if(!initialized){
			// 创建关联数组
			tabNames = new ArrayList();
			tabViews = new ArrayList();
			tabNames.add("双拼");
			tabNames.add("三拼");
			tabNames.add("高PR");
			tabNames.add("已备案");
			tabNames.add("CVCV型");
			// 创建视图列表
			tabList1 = new PullListView(activity);
			tabList2 = new PullListView(activity);
			tabList3 = new PullListView(activity);
			tabList4 = new PullListView(activity);
			tabList5 = new PullListView(activity);
			// 创建数据列表
			dataList1 = new ArrayList();
			dataList2 = new ArrayList();
			dataList3 = new ArrayList();
			dataList4 = new ArrayList();
			dataList5 = new ArrayList();
			// 创建adapter
			adapter1 = new DomainOrderAdapter(dataList1, activity);
			adapter2 = new DomainOrderAdapter(dataList2, activity);
			adapter3 = new DomainOrderAdapter(dataList3, activity);
			adapter4 = new DomainOrderAdapter(dataList4, activity);
			adapter5 = new DomainOrderAdapter(dataList5, activity);
			// 设置adapter
			tabListener = new DomainListRefreshListener(this);
			tabList1.setAdapter(adapter1, tabListener);
			tabList2.setAdapter(adapter2, tabListener);
			tabList3.setAdapter(adapter3, tabListener);
			tabList4.setAdapter(adapter4, tabListener);
			tabList5.setAdapter(adapter5, tabListener);
			tabViews.add(tabList1);
			tabViews.add(tabList2);
			tabViews.add(tabList3);
			tabViews.add(tabList4);
			tabViews.add(tabList5);
			dataService = new ApiService();
			loadingHelper = new EmptyView(activity);
			filterPop = new OrderPop(activity);
			initialized = true;
		}
		// Runs on every pass so that a rebuilt tab group gets the same list views that were kept.
		tabGroup.setTabs(tabNames, tabViews);
		tabGroup.setCallBack(this);
		// 默认选中第0个，且没数据,加载数据
		refreshCurrentTab();
	}



	/**
	 * 刷新当前tab的方法
	 */
	private void refreshCurrentTab() {
		// Syncs the pager to the stored tab, so a rebuilt view comes back on the tab that was last
		// chosen.
		tabGroup.setCurrentPage(currentTab);
		switch (currentTab) {
		// 如果没数据加载数据
		case 0:
			if (dataList1.size() == 0) {
				tabList1.refreshNow();
			}
			break;
		case 1:
			if (dataList2.size() == 0) {
				tabList2.refreshNow();
			}
			break;
		case 2:
			if (dataList3.size() == 0) {
				tabList3.refreshNow();
			}
			break;

		case 3:
			if (dataList4.size() == 0) {
				tabList4.refreshNow();
			}
			break;
		case 4:
			if (dataList5.size() == 0) {
				tabList5.refreshNow();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 加载下一页数据
	 */
	final void loadPage() {
		// From 0 the first call requests page 1 with 20 items. Each filter below is sent only when
		// the popup holds a non-empty value for it.
		AjaxParams params = new AjaxParams();
		params.put("pageCount", pageSize + "");
		params.put("pageIndex", ++pageIndex + "");
		params.put("gudingtype", fixedType + "");
		if (!StringUtils.isEmpty(filterPop.getPinSelection()))
			params.put("pinyin", filterPop.getPinSelection());
		if (!StringUtils.isEmpty(filterPop.getCharacterTypes()))
			params.put("goucheng", filterPop.getCharacterTypes());
		if (!StringUtils.isEmpty(filterPop.getDomainSuffixes()))
			params.put("houzhui", filterPop.getDomainSuffixes());
		if (!StringUtils.isEmpty(filterPop.getInputText()))
			params.put("txtname", filterPop.getInputText());
		if (!StringUtils.isEmpty(filterPop.getPatternType()))
			params.put("xingshi", filterPop.getPatternType());
		if (!StringUtils.isEmpty(filterPop.getPositionSelection()))
			params.put("position", filterPop.getPositionSelection());
		if (!StringUtils.isEmpty(filterPop.getLengthValue()))
			params.put("changdu1", filterPop.getLengthValue());
		if (!StringUtils.isEmpty(filterPop.getMaxLengthValue()))
			params.put("changdu2", filterPop.getMaxLengthValue());
		ApiClient.getInstance().fetchYudingList(activity, params,
				new DomainListCallback(this));
	}

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public android.view.View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater
				.inflate(R.layout.recomend_frament, container, false);
		activity = getActivity();
		return rootView;
	}

	/*
	 * (non-Javadoc)
	 * @see com.norlanex.qiangmi.definedview.IndexListener#onIndexSelected(int)
	 */
	@Override
	public void onIndexSelected(int index) {
		currentTab = index;
		// Tab index 0 gives type 1 and tab 4 gives type 5. The value is read on the next loadPage
		// call.
		fixedType = index + 1;// 类型从1开始
		switch (index) {
		case 0:
			// Any loading panel left from the previous tab is hidden before the chosen tab may
			// load.
			if(loadingHelper.isShowing()){
				loadingHelper.hide();
			}
			if (dataList1.size() == 0) {
				tabList1.refreshNow();
			}
			break;
		case 1:
			if(loadingHelper.isShowing()){
				loadingHelper.hide();
			}
			if (dataList2.size() == 0) {
				tabList2.refreshNow();
			}
			break;
		case 2:
			if(loadingHelper.isShowing()){
				loadingHelper.hide();
			}
			if (dataList3.size() == 0) {
				tabList3.refreshNow();
			}
			break;

		case 3:
			if(loadingHelper.isShowing()){
				loadingHelper.hide();
			}
			if (dataList4.size() == 0) {
				tabList4.refreshNow();
			}
			break;
		case 4:
			if(loadingHelper.isShowing()){
				loadingHelper.hide();
			}
			if (dataList5.size() == 0) {
				tabList5.refreshNow();
			}
			break;
		default:
			break;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.norlanex.qiangmi.bidding.ResultCallback#onResult(com.norlanex.qiangmi.bidding.ActionMessage)
	 */
	@Override
	public void onResult(ActionMessage message) {
		String action = message.getAction();
		// Unlike a tab change, a filter update reloads the current tab even when it already has
		// rows.
		if (OrderPop.UPDATE_ACTION.equals(action)) {
			switch (currentTab) {
			case 0:
				tabList1.refreshNow();
				break;
			case 1:
				tabList2.refreshNow();
				break;
			case 2:
				tabList3.refreshNow();
				break;
	
			case 3:
				tabList4.refreshNow();
				break;
			case 4:
				// Case 4 falls through into the empty default.
				tabList5.refreshNow();
			default:
				break;
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// initTabs must run before bindListeners, because it creates loadingHelper and the five
		// tab lists.
		super.onActivityCreated(savedInstanceState);
		// 初始化视图
		initHeader();
		initTabs();
		bindListeners();
	}
	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onStop()
	 */
	@Override
	public void onStop() {
		super.onStop();
		// loadingHelper is null until initTabs has run, so it is checked before use.
		if(loadingHelper!=null&&loadingHelper.isShowing()){
			loadingHelper.hide();
		}
	}

	@Override
	public void onDestroyView() {
		OrderPop.eventBus.unregister(this);
		// The tab lists are reused by the next view, so they leave this view's pager.
		((ViewGroup) rootView.findViewById(R.id.vPager)).removeAllViews();
		super.onDestroyView();
	}

}
