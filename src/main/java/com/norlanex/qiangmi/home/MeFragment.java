/*
 * Shows the personal tab. After the activity is created it finds the row views, sets the alarm row
 * and unread badge from the alart preferences, and wires each row to a listener that opens its
 * screen. It registers on two event buses so ActionMessage results can show or hide the badge, and
 * unregisters in onDestroyView. Views are found through the activity rather than rootView, so
 * lookups must wait until onActivityCreated.
 */
package com.norlanex.qiangmi.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.activitys.BiddingDetaiActivity;
import com.norlanex.qiangmi.activitys.OrderDetailActivity;
import com.norlanex.qiangmi.bidding.ActionMessage;
import com.norlanex.qiangmi.bidding.ResultCallback;
import com.norlanex.qiangmi.menu.MenuManager;
import com.norlanex.qiangmi.utils.PrefsHelper;
import com.norlanex.qiangmi.utils.TitleBarUtil;

public class MeFragment extends Fragment implements ResultCallback {

	private View rootView;

	private LinearLayout guanzhuRow;
	private LinearLayout joinRow;
	private LinearLayout waitRow;
	private LinearLayout domainRow;
	private LinearLayout yudingRow;
	private LinearLayout alarmRow;
	/**
	 * Action string that turns the unread badge on in onResult; any other action hides it.
	 */
	private String unreadKey = "red";
	/**
	 * Package-visible so AlarmClickListener can hide it when the alarm row is tapped.
	 */
	TextView unreadBadge;

	private void updateAlarmBadge() {

		// Registration happens on every call from onActivityCreated; onDestroyView releases it.
		BiddingDetaiActivity.eventBus.register(this);
		OrderDetailActivity.eventBus.register(this);

		// hasAlart decides whether the alarm row is shown at all; when false, both the row and the
		// badge are hidden.
		if (PrefsHelper.getInstance(getActivity()).setPrefsName("alart").getBoolean("hasAlart", false)) {
			alarmRow.setVisibility(View.VISIBLE);
			unreadBadge.setVisibility(View.VISIBLE);
		} else {
			alarmRow.setVisibility(View.GONE);
			unreadBadge.setVisibility(View.GONE);
		}

		// 未读提醒
		if (PrefsHelper.getInstance(getActivity()).setPrefsName("alart").getBoolean("hasRed", false)) {
			// hasRed then decides the badge alone, so hasAlart true with hasRed false shows the
			// row without a badge.
			unreadBadge.setVisibility(View.VISIBLE);
		} else {
			unreadBadge.setVisibility(View.GONE);
		}

		// A menu badge count above zero at index 3 is checked last and can only force the badge
		// on, never hide it.
		if (MenuManager.getInstance().getBadgeNum(3) > 0) {
			unreadBadge.setVisibility(View.VISIBLE);
		}
	}

	private void initViews() {

		TitleBarUtil.setTitleInView(getActivity(), rootView, "我的");

		// Lookups search the activity's view tree, so they need this fragment's layout already
		// attached; an id not found there gives null.
		this.guanzhuRow = (LinearLayout) this.getActivity().findViewById(R.id.myguanzhu);
		this.joinRow = (LinearLayout) this.getActivity().findViewById(R.id.myjoin);
		this.waitRow = (LinearLayout) this.getActivity().findViewById(R.id.mywait);
		this.domainRow = (LinearLayout) this.getActivity().findViewById(R.id.myyuming);
		this.yudingRow = (LinearLayout) this.getActivity().findViewById(R.id.myyuding);
		this.alarmRow = (LinearLayout) this.getActivity().findViewById(R.id.myalarmll);
		this.unreadBadge = (TextView) this.getActivity().findViewById(R.id.unreadTag);
	}

	private void bindClicks() {


		this.guanzhuRow.setOnClickListener(new MyFocusClickListener(this));
		this.joinRow.setOnClickListener(new MyBiddingClickListener(this));
		this.waitRow.setOnClickListener(new MyWaitClickListener(this));
		this.domainRow.setOnClickListener(new MyDomainClickListener(this));
		this.yudingRow.setOnClickListener(new MyOrderClickListener(this));
		this.alarmRow.setOnClickListener(new AlarmClickListener(this));

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without attaching, since the fragment manager adds the view to the container
		// itself.
		this.rootView = inflater.inflate(R.layout.me_frament, container, false);
		return this.rootView;
	}

	@Override
	public void onResult(ActionMessage message) {
		String action = message.getAction();
		// A null action makes equals return false, so it also hides the badge.
		if (this.unreadKey.equals(action)) {
			// 未读提醒
			this.unreadBadge.setVisibility(View.VISIBLE);
		} else {
			this.unreadBadge.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views must be found before updateAlarmBadge and bindClicks touch them, so this order is
		// required.
		initViews();
		updateAlarmBadge();
		bindClicks();
	}

	@Override
	public void onDestroyView() {
		BiddingDetaiActivity.eventBus.unregister(this);
		OrderDetailActivity.eventBus.unregister(this);
		super.onDestroyView();
	}
}
