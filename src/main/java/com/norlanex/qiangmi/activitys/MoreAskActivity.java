/*
 * Form for submitting a question: title, domains and content fields plus a type chosen from a
 * popup of six items. initViews finds the fields, inflates the popup and gives each popup item a
 * click listener carrying type number 1 to 6. initPopup then starts loading the ask types and
 * wraps the inflated view in a PopupWindow, and bindListeners attaches the popup button and the
 * content watcher. submitAsk sends the current field values and askType through ApiService.addAsk.
 */
package com.norlanex.qiangmi.activitys;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.api.ApiService;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.model.AsktypeBean;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.utils.ScreenUtils;
import com.norlanex.qiangmi.utils.TitleBarUtil;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

public class MoreAskActivity extends BaseActivity {
	EditText titleInput;
	private EditText domainInput;
	EditText contentInput;
	private TextView otherView;
	private TextView payView;
	private TextView orderView;
	private TextView biddingView;
	private TextView registerView;
	private TextView managerView;
	Response response;
	List<View> popupItems;
	TextView showPopButton;
	boolean hasLoaded;
	private View popupView;
	PopupWindow popupWindow;
	/**
	 * Format with one placeholder followed by the fixed limit 140.
	 */
	String limitFormat = "%s/140";
	TextView limitText;
	private ApiService apiClient;
	List<AsktypeBean> askTypes;
	/**
	 * Type number sent with the question; it starts at 1, the number given to the first popup
	 * item.
	 */
	int askType = 1;

	/**
	 * initViews must come first, because initPopup uses popupView, which initViews inflates.
	 */
	private void initAll() {
		this.initViews();
		this.initPopup();
		this.bindListeners();
	}

	private void bindListeners() {
		this.showPopButton.setOnClickListener(new MoreAskPopupClick(this));
		this.contentInput.addTextChangedListener(new MoreAskInputWatcher(this));
	}

	private void initViews() {
		TitleBarUtil.setTitle(this, "我要提问");
		TitleBarUtil.setRightText(this, "提交", new MoreAskSubmitClickListener(this));
		this.showPopButton = (TextView) this.findViewById(R.id.showpop);
		this.titleInput = (EditText) this.findViewById(R.id.title);
		this.domainInput = (EditText) this.findViewById(R.id.domain);
		this.contentInput = (EditText) this.findViewById(R.id.content);
		// Inflated against a throwaway LinearLayout without attaching, so the root gets layout
		// params resolved against a parent.
		this.popupView = LayoutInflater.from(this).inflate(R.layout.ask_popview, new LinearLayout(this), false);
		this.limitText = (TextView) this.findViewById(R.id.limit);
		this.otherView = (TextView) this.popupView.findViewById(R.id.qita);
		this.otherView.setOnClickListener(new MoreAskTypeItemClickListener(this, 1));
		this.payView = (TextView) this.popupView.findViewById(R.id.fukuan);
		this.payView.setOnClickListener(new MoreAskTypeItemClickListener(this, 2));
		this.orderView = (TextView) this.popupView.findViewById(R.id.order);
		this.orderView.setOnClickListener(new MoreAskTypeItemClickListener(this, 3));
		this.biddingView = (TextView) this.popupView.findViewById(R.id.bidding);
		this.biddingView.setOnClickListener(new MoreAskTypeItemClickListener(this, 4));
		this.registerView = (TextView) this.popupView.findViewById(R.id.regiest);
		this.registerView.setOnClickListener(new MoreAskTypeItemClickListener(this, 5));
		this.managerView = (TextView) this.popupView.findViewById(R.id.manager);
		this.managerView.setOnClickListener(new MoreAskTypeItemClickListener(this, 6));
		// The list order matches the type numbers: index 0 holds type 1, and index 4
		// (registerView) holds type 5.
		this.popupItems = new ArrayList();
		this.popupItems.add(this.otherView);
		this.popupItems.add(this.payView);
		this.popupItems.add(this.orderView);
		this.popupItems.add(this.biddingView);
		this.popupItems.add(this.registerView);
		this.popupItems.add(this.managerView);
	}

	/**
	 * Builds the window only when none exists yet; askTypes starts empty and is filled
	 * asynchronously.
	 */
	private void initPopup() {
		this.apiClient = new ApiService();
		this.askTypes = new ArrayList<>();
		this.loadAskTypes();
		if (this.popupWindow == null) {
			// The height is fixed at 300 dp.
			this.popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dip2px(this, 300.0f));
			// Focusable with a background drawable set, the popup takes key input and can be
			// dismissed; each dismissal is reported to MoreAskPopupDismissListener.
			this.popupWindow.setOutsideTouchable(false);
			this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
			this.popupWindow.setContentView(this.popupView);
			this.popupWindow.setFocusable(true);
			this.popupWindow.setOnDismissListener(new MoreAskPopupDismissListener(this));
		}
	}

	/**
	 * The request is asynchronous, and its outcome goes to MoreAskTypesCallback.
	 */
	private void loadAskTypes() {
		this.apiClient.getAskTypes(this, new MoreAskTypesCallback(this));
	}

	/**
	 * Sends the raw, untrimmed text of the three fields under the keys title, domains and intro,
	 * and askType as a decimal string (3 becomes "3").
	 */
	final void submitAsk() {
		AjaxParams params = new AjaxParams();
		params.put("title", this.titleInput.getText().toString());
		params.put("domains", this.domainInput.getText().toString());
		params.put("askType", String.valueOf(this.askType));
		params.put("intro", this.contentInput.getText().toString());
		this.apiClient.addAsk(this, params, new MoreAskSubmitCallback(this));
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		this.setContentView(R.layout.activity_ask);
		this.initAll();
	}
}
