/*
 * Shows the user's wallet records in a pull-to-refresh list, with a tab row for all records or for
 * one category. onCreate measures the screen, then finds the views, builds the adapter and list,
 * and attaches the listeners. initListView hands the list a WalletDetailRefreshCallback and calls
 * refreshNow. loadPage sends the page size, the next page index, an optional name and selectedType
 * to ApiService.getCaiwuList, and WalletDetailLoadCallback takes the reply. Category entries live
 * in an inflated popup view, and each one carries its own type code. A login-success event clears
 * needLogin and reloads the list.
 */
package com.norlanex.qiangmi.activitys;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.adapter.IncomeAdapter;
import com.norlanex.qiangmi.api.ApiService;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.bidding.ActionMessage;
import com.norlanex.qiangmi.bidding.ResultCallback;
import com.norlanex.qiangmi.definedview.PullListView;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.utils.EmptyView;
import com.norlanex.qiangmi.utils.ScreenUtils;
import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.TitleBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged wallet record list; selectedType and searchName filter every request that loadPage sends.
 */
public class WalletDetailActivity extends BaseActivity implements ResultCallback{
	private Button selectAllButton;
	LinearLayout anchorView;
	TextView categoryButton;
	private ImageView cursorImage;
	/**
	 * Measured once in onCreate; findViews reads it, so it must be set before initData runs.
	 */
	int screenWidth;
	int anchorOffset;
	PullListView listView;
	View popupContentView;
	PopupWindow categoryPopup;
	EmptyView loadingHelper;
	private ApiService apiClient;
	String selectedCategory;
	/**
	 * Incremented just before each request, so a value of 0 means the next request asks for page
	 * 1.
	 */
	int pageIndex;
	boolean reset = true;
	List dataList;
	IncomeAdapter adapter;
	Response response;
	/**
	 * Sent as the pageCount parameter, so every request asks for 20 rows.
	 */
	private int pageSize = 20;
	private String searchName;
	/**
	 * Sent as the type parameter on every request; category listeners store their codes here.
	 */
	int selectedType;
	private TextView onlineText,refundText,purchaseText,repaymentText,discountText,
	nightText,depositOutText,transferInText,transferOutText;
	boolean needLogin;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_detail);
		screenWidth = ScreenUtils.getScreenWidth(this);
		// The category tab starts half way across, and the popup drops from it to the left edge.
		anchorOffset = screenWidth / 2;
		initData();
	}
	
	private void initData() {
		// Views are found first because initListView uses listView, and initListeners needs
		// the loadingHelper that initListView creates.
		initWidgets();
		initListView();
		initListeners();
	}
	
	/**
	 * Moves the cursor under one of the two tabs and highlights its text. Item 0 selects the all
	 * tab; any other value selects the category tab.
	 */
	void updateCategoryState(int item) {
		if(item == 0){
			Matrix matrix = new Matrix();
			// A zero translation puts the cursor back at the left edge, under the all tab.
			matrix.postTranslate(0, 0); 
			cursorImage.setImageMatrix(matrix); 
			selectAllButton.setTextColor(getResources().getColor(R.color.title_bg));
			categoryButton.setTextColor(getResources().getColor(R.color.more_frament_tv_color));
		}else{
			Matrix matrix = new Matrix();
			// Integer division places the cursor half a screen across: 540 px on a 1080 px screen,
			// and also 540 px on a 1081 px screen.
			matrix.postTranslate(screenWidth / 2, 0);
			cursorImage.setImageMatrix(matrix);
			categoryButton.setTextColor(getResources().getColor(R.color.title_bg));
			selectAllButton.setTextColor(getResources().getColor(R.color.more_frament_tv_color));
		}
	}

	private void initWidgets(){
		initTitleBar();
		findViews();
	}
	
	/**
	 * The adapter is given to the list before refreshNow, so the first load has somewhere to put
	 * its rows.
	 */
	private void initListView(){
		apiClient = new ApiService();
		loadingHelper = new EmptyView(this);
		dataList = new ArrayList();
		// The adapter holds this same list, so callbacks change dataList in place and then notify
		// the adapter.
		adapter = new IncomeAdapter(dataList, this);
		listView.setAdapter(adapter, new WalletDetailRefreshCallback(this));
		listView.refreshNow();
	}
	
	/**
	 * Builds the request parameters for the next page and sends them, with
	 * WalletDetailLoadCallback taking the reply.
	 */
	final void loadPage() {
		net.tsz.afinal.http.AjaxParams params = new net.tsz.afinal.http.AjaxParams();
		params.put("pageCount", pageSize + "");
		// Pre-increment: with pageIndex 0 the request sends "1" and stores 1. Anything that wants
		// the first page again must reset pageIndex to 0 before calling.
		params.put("pageIndex", ++pageIndex + "");
		// txtname is added only when searchName is non-empty; otherwise the parameter is left out.
		if(!StringUtils.isEmpty(searchName)) {
			params.put("txtname", searchName);
		}
		// type is always sent, even while selectedType is still 0.
		params.put("type", selectedType + "");
		apiClient.getCaiwuList(this, params,
				new WalletDetailLoadCallback(this));
	}
	
	/**
	 * Each popup entry gets its own WalletCategorySelectListener holding a fixed type code. The
	 * tab row gets a reset listener and a popup toggle listener.
	 */
	private void initListeners() {
		selectAllButton.setOnClickListener(new WalletCategoryResetListener(this));
		anchorView.setOnClickListener(new WalletCategoryToggleListener(this));
		onlineText.setOnClickListener(new WalletCategorySelectListener(this, 100));
		refundText.setOnClickListener(new WalletCategorySelectListener(this, 105));
		purchaseText.setOnClickListener(new WalletCategorySelectListener(this, 1));
		repaymentText.setOnClickListener(new WalletCategorySelectListener(this, 101));
		discountText.setOnClickListener(new WalletCategorySelectListener(this, 108));
		nightText.setOnClickListener(new WalletCategorySelectListener(this, 4));
		depositOutText.setOnClickListener(new WalletCategorySelectListener(this, 106));
		transferInText.setOnClickListener(new WalletCategorySelectListener(this, 111));
		transferOutText.setOnClickListener(new WalletCategorySelectListener(this, 112));
		// A retry on the loading helper goes to WalletDetailLoginListener.
		loadingHelper.setRetryListener(new WalletDetailLoginListener(this));
	}
	
	@SuppressLint("InflateParams")
	private void findViews(){
		selectAllButton = (Button) findViewById(R.id.select_all);
		anchorView = (LinearLayout) findViewById(R.id.select_which);
		categoryButton = (TextView) findViewById(R.id.select_which_btn);
		cursorImage = (ImageView) findViewById(R.id.cursor);
		
		// The cursor is a filled rectangle half the screen wide and 3 dp tall, so it covers
		// exactly one of the two tabs.
		ShapeDrawable cursorDrawable = new ShapeDrawable(new RectShape());
		cursorDrawable.getPaint().setColor(getResources().getColor(R.color.title_bg));
		cursorDrawable.getPaint().setStyle(Paint.Style.FILL);
		cursorDrawable.setIntrinsicWidth(screenWidth / 2);
		cursorDrawable.setIntrinsicHeight(ScreenUtils.dip2px(this, 3.0F));
		cursorImage.setImageDrawable(cursorDrawable);
		
		listView = (PullListView) findViewById(R.id.pulllist);
		// Popup entries are looked up in popupContentView, not in the activity layout.
		popupContentView = LayoutInflater.from(this).inflate(R.layout.income_detail_popview,null);
		
		onlineText = (TextView) popupContentView.findViewById(R.id.zaixian);
		refundText = (TextView) popupContentView.findViewById(R.id.tuikuan);
		purchaseText = (TextView) popupContentView.findViewById(R.id.goumai);
		repaymentText = (TextView) popupContentView.findViewById(R.id.huikuan);
		
		discountText = (TextView) popupContentView.findViewById(R.id.youhui);
		nightText = (TextView) popupContentView.findViewById(R.id.yehu);
		depositOutText = (TextView) popupContentView.findViewById(R.id.chuzhang);
		transferInText = (TextView) popupContentView.findViewById(R.id.zhuanru);
		transferOutText = (TextView) popupContentView.findViewById(R.id.zhuanchu);
	}
	
	private void initTitleBar() {
		TitleBarUtil.setLeftBackFinish(this, true);
		TitleBarUtil.setTitle(this, "收支明细");
	}

	@Override
	public void onResult(ActionMessage message) {
		String action = message.getAction();
		// A login success resets needLogin, notifies the shared login listener and reloads the
		// list.
		if(LoginActivity.SUCCESS_CODE.equals(action)) {
			needLogin = false;
			// Once unregistered, this activity ignores later login events until it is registered
			// again.
			LoginActivity.eventBus.unregister(this);
			listView.refreshNow();
		}
	}
}
