/*
 * Shows the settings tab with the user's name and ID and a row for each option. After the activity
 * is created, and again on every resume, refreshUserInfo shows logged-out labels, shows the cached
 * name and ID, or fetches them through UserInfoCallback when either is empty. userName and userId
 * are static, shared with LoginResultCallback and UserInfoCallback, and outlive the fragment. Each
 * row gets its own listener, and several listeners reach back into this fragment's package fields.
 */
package com.norlanex.qiangmi.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.activitys.HomeActivity;
import com.norlanex.qiangmi.activitys.LoginActivity;
import com.norlanex.qiangmi.api.ApiService;
import com.norlanex.qiangmi.update.UpdateChecker;
import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.TitleBarUtil;

public class MoreFragment extends Fragment {

	private View rootView;

	/**
	 * Static cache of the logged-in user: an empty string means cleared, and the value is null
	 * until first set.
	 */
	public static String userName;
	public static String userId;
	UpdateChecker updateChecker;
	/**
	 * Replaced by a new ApiService on each refreshUserInfo; AccountClickListener uses whichever
	 * instance is current.
	 */
	ApiService dataService;

	/**
	 * Package-visible so UserInfoCallback and LoginResultCallback can write the name and ID
	 * labels.
	 */
	TextView nameText;
	TextView idText;

	private LinearLayout nameRow;
	private LinearLayout walletRow;
	private LinearLayout askRow;
	private LinearLayout feedbackRow;
	private LinearLayout ratingRow;
	private LinearLayout aboutRow;
	private LinearLayout noticeRow;
	private LinearLayout checkRow;

	private void refreshUserInfo() {

		// Created here rather than in a field initializer, so dataService stays null until the
		// first refresh, which onActivityCreated runs before bindClicks.
		this.dataService = new ApiService();

		// When logged out, the labels and the static cache are both reset so no earlier user's
		// name stays on screen.
		if (!HomeActivity.isLoggedIn) {
			this.nameText.setText("请登录");
			this.idText.setText("");
			MoreFragment.userName = "";
			MoreFragment.userId = "";
		} else {

			// Fetches only when a cached value is empty; once UserInfoCallback fills both, later
			// resumes reuse them without a request.
			if (StringUtils.isEmpty(MoreFragment.userName) || StringUtils.isEmpty(MoreFragment.userId)) {
				this.dataService.getUserInfo(this.getActivity(), new UserInfoCallback(this));
			} else {
				this.nameText.setText(MoreFragment.userName);
				// The label reads "ID:" followed by the id, the same format UserInfoCallback
				// writes.
				this.idText.setText("ID:" + MoreFragment.userId);
			}

		}
	}

	private void initViews() {

		TitleBarUtil.setTitleInView(getActivity(), rootView, "更多");

		// Lookups go through the activity's view tree, so they must run after the layout is
		// attached.
		this.nameRow = (LinearLayout) this.getActivity().findViewById(R.id.name);
		this.walletRow = (LinearLayout) this.getActivity().findViewById(R.id.qiaobao);
		this.askRow = (LinearLayout) this.getActivity().findViewById(R.id.ask);
		this.feedbackRow = (LinearLayout) this.getActivity().findViewById(R.id.fankuai);
		this.ratingRow = (LinearLayout) this.getActivity().findViewById(R.id.pingfen);
		this.aboutRow = (LinearLayout) this.getActivity().findViewById(R.id.about);
		this.noticeRow = (LinearLayout) this.getActivity().findViewById(R.id.xuzhi);
		this.checkRow = (LinearLayout) this.getActivity().findViewById(R.id.check);

		this.nameText = (TextView) this.getActivity().findViewById(R.id.nametv);
		this.idText = (TextView) this.getActivity().findViewById(R.id.idtv);
	}

	private void bindClicks() {

		// 个人信息
		this.nameRow.setOnClickListener(new AccountClickListener(this));

		// 钱包
		this.walletRow.setOnClickListener(new WalletClickListener(this));

		// 常见问题
		this.askRow.setOnClickListener(new MoreAskClickListener(this));

		// 意见反馈
		this.feedbackRow.setOnClickListener(new MoreFreeBackClickListener(this));
		// 去评分
		this.ratingRow.setOnClickListener(new MarketClickListener(this));

		// 关于我们
		this.aboutRow.setOnClickListener(new AboutUsClickListener(this));
		// 用户须知

		this.noticeRow.setOnClickListener(new UserInstructionClickListener(this));

		// 检查更新
		this.checkRow.setOnClickListener(new CheckUpdateClickListener(this));

	}

	/**
	 * Opens the login screen with source extra 1; AccountClickListener calls this when
	 * HomeActivity.isLoggedIn is false.
	 */
	final void gotoLogin() {

		Intent intent = new Intent(getActivity(), LoginActivity.class);
		intent.putExtra("source", 1);
		getActivity().startActivity(intent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.rootView = inflater.inflate(R.layout.more_frament, container, false);
		return this.rootView;
	}
	 
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views must exist before refreshUserInfo writes the labels and bindClicks sets listeners.
		initViews();
		refreshUserInfo();
		bindClicks();
	}
 	
	
	@Override
	public void onResume() {
		// Runs on each return to this tab, so a login or logout done on another screen shows in
		// the labels.
		refreshUserInfo();
		super.onResume();
	}
}
