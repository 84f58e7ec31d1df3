/*
 * Builds the home tab: a pull-to-refresh list of bidding items under a header that holds a banner
 * carousel, shortcut entries, a follow area and an hours/minutes/seconds countdown.
 * onActivityCreated runs initViews, initData and bindListeners in that order, because each step
 * uses views or helpers made by the step before it. The objects created under the initialized flag
 * outlive view recreation, so a rebuilt view reuses the rows already loaded. Paging and countdown
 * state sit in package-private fields that the callback and listener classes of this package can
 * reach, since they receive the fragment.
 */
package com.norlanex.qiangmi.home;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.adapter.BiddingAdapter;
import com.norlanex.qiangmi.api.ApiClient;
import com.norlanex.qiangmi.api.ApiService;
import com.norlanex.qiangmi.definedview.MyImgScroll;
import com.norlanex.qiangmi.definedview.PullListView;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.utils.EmptyView;
import com.norlanex.qiangmi.utils.TitleBarUtil;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

	Activity activity;
	private View rootView;
	private View searchView;//查询
	private ApiService dataService;
	/**
	 * listview的头
	 */
	private View listHeadView;
	/**
	 * listview的头中关注的布局
	 */
	private LinearLayout followLayout;
	/**
	 * listview中预订域名的布局
	 */
	private LinearLayout preorderLayout;
	/**
	 * listview中竞价域名的布局
	 */
	private LinearLayout auctionLayout;
	/**
	 * listview中交易域名的布局
	 */
	private LinearLayout tradeLayout;
	/**
	 * listview中图片轮播的布局
	 */
	MyImgScroll bannerScroll;
	/**
	 * listview中图片轮播的tag布局
	 */
	private LinearLayout scrollTagLayout;
	/**
	 * 关注的个数
	 */
	LinearLayout followCountLayout;
	/**
	 * 轮播图片
	 */
	private List bannerViews;
	/**
	 * Sent as "pageCount" on each page request.
	 */
	private int pageSize = 20;// 每次加载的个数
	/**
	 * Holds the last page number requested. loadPageData increments it before sending, so from 0
	 * the first request asks for page 1.
	 */
	int pageIndex;// 要加载的页数
	boolean firstLoad = true;// 是第一次加载数据
	PullListView listView;// 需要拉到刷新的列表
	List dataList;// 列表的数据集合
	Response focusResponse;// banner返回值
	/**
	 * While false, initData marks the list as having no more data when the view is rebuilt.
	 */
	boolean hasMoreData = true;// 需要拉到刷新
	Response listResponse;// 列表返回值
	BiddingAdapter listAdapter;// 列表适配器
	TextView hourText;// 小时数
	TextView minuteText;// 分钟数
	TextView secondText;// 秒数
	int countHours;// 计时器的小时
	int countMinutes;// 计时器的分钟
	int countSeconds;// 计时器的秒
	/**
	 * Restored with setSelection when a rebuilt view finds rows already in dataList.
	 */
	int scrollPosition;// 滚动条的位置
	Thread refreshThread;// 定时刷新倒计时的线程
	boolean loggedIn;// 已经登录
	Handler timerHandler;// 定时器的处理器
	public boolean autoRefresh = true;
	EmptyView loadingHelper;// loading效果助手
	/**
	 * Set once the first initData pass has built the service, helpers and adapter, so later view
	 * recreations skip that block.
	 */
	private boolean initialized;//是否已初始化

	/*
	 * 加载轮播区的数据
	 */
	private void loadBannerData() {
		// The callback gets this fragment so it can act on the fragment's fields when the focus
		// list answers.
		dataService.getFocusList(getActivity(), new CountdownCallback(this));
	}

	/**
	 * 初始化轮播图片
	 */
	private void initBannerViews() {
		// A new list is made on every call, because initData calls this each time the view is
		// rebuilt and bannerViews is replaced each time.
		bannerViews = new ArrayList();
		int[] images = {R.drawable.kuanggao_1,//
				R.drawable.kuanggao_2 };
		for (int i = 0; i < images.length; i++) {
			ImageView image = new ImageView(getActivity());
			// Every banner image shares the same kind of click listener, which gets this fragment.
			image.setOnClickListener(new NewsClickListener(this));
			image.setImageResource(images[i]);
			image.setScaleType(ScaleType.CENTER_CROP);
			bannerViews.add(image);
		}
	}

	/*
	 * 倒计时打钩效果
	 */
	final void tickCountdown() {
		/************倒计时***********/
		countSeconds--;
		if (countSeconds < 0) {
			countMinutes--;
			countSeconds = 59;
		}
		if (countMinutes < 0) {
			countHours--;
			countMinutes = 59;
		}
		if (countHours < 0) {
			countHours = countMinutes = countSeconds = 0;
		}
		
		
		
	}

	/*
	 * 对数字<10,的补0处理
	 */
	String formatTime(int number) {
		// Pads values below 10 to two digits, so 7 gives "07" and 12 gives "12".
		if (number < 10) {
			return "0" + number;
		} else {
			return number + "";
		}
	}




	/**
	 * 初始化点击监听
	 */
	private void bindListeners() {
		// loadingHelper is created in initData, so this must run after it.
		loadingHelper.setRetryListener(new RefreshClickListener(this));
		preorderLayout.setOnClickListener(new OrderClickListener(this));
		auctionLayout.setOnClickListener(new BiddingClickListener(this));
		tradeLayout.setOnClickListener(new TradeClickListener(this));
		searchView.setOnClickListener(new SearchClickListener(this));
		followLayout.setOnClickListener(new FocusClickListener(this));
		listView.setOnItemClickListener(new BiddingItemClickListener(this));
		listView.setonScrollListener(new ListScrollListener(this));
		
	}





	/**
	 * 初始化数据,已经登录不进行轮播图片的请求了
	 */
	private void initData() {
		// The first pass creates the service, loading helper, countdown handler, data list and
		// adapter. Later passes keep them, so rows already loaded survive the view being rebuilt.
		if(!initialized){
			dataService = new ApiService();
			loadingHelper = new EmptyView(activity);
		    timerHandler = new CountdownHandler(this);
		    // Banner data is requested only when the user is not logged in.
		    if (!loggedIn) {
		    	loadBannerData();// 这里会进行实际的网络请求
		    }
		    dataList = new ArrayList();// 数据集合
		    listAdapter = new BiddingAdapter(activity, dataList);// 适配器
		    listView.setAdapter(listAdapter, new PagingRefreshListener(this));
		    initialized = true;
		}
		if (loggedIn) {
			// A new countdown thread is started only if the previous one has finished, so at most
			// one CountdownTask comes from here at a time.
			if (!refreshThread.isAlive() ) {
				refreshThread = new Thread(new CountdownTask(this));
				refreshThread.start();
			}
		}
		
		// banner轮播图片
		initBannerViews();
		// The carousel is set up again on each pass with the freshly built bannerViews and the dot
		// drawables for the focused and normal states.
		bannerScroll.setup(getActivity(), bannerViews, 4000, scrollTagLayout,
				R.layout.ad_bottom_item, R.id.ad_item_v, R.drawable.dot_focused,
				R.drawable.dot_normal);
		listView.setAdapter(listAdapter, new PagingRefreshListener(this));
		if(!hasMoreData) {
			listView.markNoMoreData();
		}
		// An empty list starts a refresh. Otherwise the list jumps back to the position saved
		// earlier.
		if(dataList.size() == 0) {//没有数据，加载数据
		    listView.refreshNow();
		}else{
		    listView.setSelection(scrollPosition);
		}
	}

	/**
	 * 初始化布局
	 */
	private void initViews() {
		//查询
		searchView = LayoutInflater.from(getActivity()).inflate(
				R.layout.home_frament_middle_search, new LinearLayout(getActivity()), false);
		// The search view is placed in the middle of the activity's title bar, not in this
		// fragment's layout.
		TitleBarUtil.addToActivityMiddle(searchView, getActivity());
		
		listHeadView = LayoutInflater.from(activity).inflate(
				R.layout.home_frament_list_head, null);
		followLayout = (LinearLayout) listHeadView.findViewById(R.id.guanzhull);
		followCountLayout = (LinearLayout) listHeadView
				.findViewById(R.id.guanzhurl);
		// The follow-count area is shown only to logged-in users.
		if (loggedIn) {
			followCountLayout.setVisibility(View.VISIBLE);
		} else {
			followCountLayout.setVisibility(View.GONE);
		}
		
		bannerScroll = (MyImgScroll) listHeadView
				.findViewById(R.id.imgscroll);
		scrollTagLayout = (LinearLayout) listHeadView.findViewById(R.id.scrolltag);
		preorderLayout = (LinearLayout) listHeadView.findViewById(R.id.yuding);
		auctionLayout = (LinearLayout) listHeadView.findViewById(R.id.jingjia);
		tradeLayout = (LinearLayout) listHeadView.findViewById(R.id.jiaoyi);
		hourText = (TextView) listHeadView.findViewById(R.id.hour);
		minuteText = (TextView) listHeadView.findViewById(R.id.minite);
		secondText = (TextView) listHeadView.findViewById(R.id.miao);
		
		
		
		
		// The list is found through the activity's view tree, not through rootView, so the layout
		// holding R.id.pulllist must already be attached.
		listView = (PullListView) activity
				.findViewById(R.id.pulllist);
		listView.setHeadView(listHeadView);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
	 * android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public android.view.View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater
				.inflate(R.layout.home2_frament, container, false);
		activity = getActivity();
		return rootView;
	}

	/**
	 * 初始化
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The order of the three steps matters: the views must exist before initData uses listView
		// and bannerScroll, and the helpers must exist before listeners are bound.
		super.onActivityCreated(savedInstanceState);
		// 初始化视图
		initViews();
		//初始化数据
		initData();
		// 初始化监听listener
		bindListeners();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onStop()
	 */
	@Override
	public void onStop() {
		// 停止轮播
		bannerScroll.stopTimer();
		// The panel sits on the activity's content, so it would stay over the other tabs.
		if (loadingHelper.isShowing()) {
			loadingHelper.hide();
		}
		super.onStop();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onDestroy()
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/*
	 * 加载数据集合
	 */
	public void loadPageData() {
		AjaxParams params = new AjaxParams();
		params.put("pageCount", pageSize + "");
		// The page number is incremented before it is sent, so the field always holds the last
		// page requested.
		params.put("pageIndex", ++pageIndex + "");
		ApiClient.getInstance().fetchRepaiList(activity, params,
				new ListDataCallback(this));
	}
}
