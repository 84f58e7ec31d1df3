/*
 * Builds a popup panel of selectable option views, four text inputs and sure/reset buttons, and
 * hands it to a TransparentPop. The domain_trade_popview layout is inflated once, its views are
 * looked up, and one shared BiddingPopClickListener receives clicks from both buttons and every
 * option. Each option TextView keeps a Boolean tag alongside its selected state, and both start
 * false. resetFilters returns all options and the four inputs to that starting state. initContent
 * is the hook that puts the inflated view into a container.
 */
package com.norlanex.qiangmi.definedview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.utils.ScreenUtils;

public class BiddingPop implements PopContentInitializer {

	private BiddingPopClickListener clickListener;
	private Context context;
	private EditText fromEdit;
	private EditText toEdit;
	private EditText lengthEdit;
	private TextView domesticView;
	private TextView allView;
	private TextView internationalView;
	private TextView allTimeView;
	private TextView todayView;
	private TextView dayAfterView;
	private TextView tomorrowView;
	private TextView headView;
	private TextView tailView;
	private TextView headTailView;
	private TextView oneView;
	private TextView twoView;
	private TextView threeView;
	private TextView fourView;
	private TextView fiveView;
	private TextView sixView;
	private TextView sevenView;
	private TextView eightView;
	private TextView anyView;
	private View contentView;
	private EditText inputEdit;
	/**
	 * These are package-private so classes in this package can reach the buttons and the popup,
	 * such as the click listener, which is given this instance.
	 */
	Button sureButton;
	Button resetButton;
	TransparentPop popupWindow;

	public BiddingPop(Context context) {
		initPopup(context);
	}

	/**
	 * bind click listeners for the buttons in the pop content view
	 */
	private void bindClickListeners() {
		// A single listener serves all twenty-one views below; it is built with this instance, so
		// it can reach the package-private members and resetFilters.
		clickListener = new BiddingPopClickListener(this);
		sureButton.setOnClickListener(clickListener);
		resetButton.setOnClickListener(clickListener);
		anyView.setOnClickListener(clickListener);
		headView.setOnClickListener(clickListener);
		tailView.setOnClickListener(clickListener);
		headTailView.setOnClickListener(clickListener);
		domesticView.setOnClickListener(clickListener);
		internationalView.setOnClickListener(clickListener);
		allView.setOnClickListener(clickListener);
		allTimeView.setOnClickListener(clickListener);
		todayView.setOnClickListener(clickListener);
		tomorrowView.setOnClickListener(clickListener);
		dayAfterView.setOnClickListener(clickListener);
		oneView.setOnClickListener(clickListener);
		twoView.setOnClickListener(clickListener);
		threeView.setOnClickListener(clickListener);
		eightView.setOnClickListener(clickListener);
		fourView.setOnClickListener(clickListener);
		fiveView.setOnClickListener(clickListener);
		sixView.setOnClickListener(clickListener);
		sevenView.setOnClickListener(clickListener);
	}

	private void initPopup(Context context) {
		this.context = context;
		// Inflating against a throwaway LinearLayout with attachToRoot false resolves the layout
		// root's params as LinearLayout params but leaves the view unattached, so initContent can
		// add it later.
		contentView = LayoutInflater.from(this.context).inflate(
				R.layout.domain_trade_popview, new LinearLayout(this.context),
				false);
		// Views must be bound before listeners are registered, because bindClickListeners
		// dereferences the fields that bindViews assigns; reversing the order throws
		// NullPointerException.
		bindViews(contentView);
		bindClickListeners();
		// The height fills the screen below the status bar: a 1920 px screen with a 75 px status
		// bar gives 1845 px.
		popupWindow = new TransparentPop(LinearLayout.LayoutParams.MATCH_PARENT,
				ScreenUtils.getScreenHeight(this.context)
						- ScreenUtils.getStatusBarHeight(this.context),
				this.context, 1, this
				);
		popupWindow.enableTouchDismiss(true);
	}

	private void bindViews(View contentView) {
		resetButton = (Button) contentView.findViewById(R.id.reset);
		sureButton = (Button) contentView.findViewById(R.id.sure);
		inputEdit = (EditText) contentView.findViewById(R.id.edit);
		anyView = (TextView) contentView.findViewById(R.id.renyi);
		// The Boolean tag starts false for every option, and resetFilters resets tag and selection
		// together. A new option therefore needs its tag here, a listener in bindClickListeners
		// and a reset entry.
		anyView.setTag(false);
		headView = (TextView) contentView.findViewById(R.id.kaitou);
		headView.setTag(false);
		tailView = (TextView) contentView.findViewById(R.id.jiewei);
		tailView.setTag(false);
		headTailView = (TextView) contentView.findViewById(R.id.kaitoujiewei);
		headTailView.setTag(false);
		allView = (TextView) contentView.findViewById(R.id.quanbu);
		allView.setTag(false);
		domesticView = (TextView) contentView.findViewById(R.id.guonei);
		domesticView.setTag(false);
		internationalView = (TextView) contentView.findViewById(R.id.guoji);
		internationalView.setTag(false);
		allTimeView = (TextView) contentView.findViewById(R.id.all_time);
		allTimeView.setTag(false);
		todayView = (TextView) contentView.findViewById(R.id.jintian);
		todayView.setTag(false);
		tomorrowView = (TextView) contentView.findViewById(R.id.mingtian);
		tomorrowView.setTag(false);
		dayAfterView = (TextView) contentView.findViewById(R.id.houtian);
		dayAfterView.setTag(false);
		oneView = (TextView) contentView.findViewById(R.id.one);
		oneView.setTag(false);
		twoView = (TextView) contentView.findViewById(R.id.two);
		twoView.setTag(false);
		threeView = (TextView) contentView.findViewById(R.id.three);
		threeView.setTag(false);
		fourView = (TextView) contentView.findViewById(R.id.four);
		fourView.setTag(false);
		fiveView = (TextView) contentView.findViewById(R.id.five);
		fiveView.setTag(false);
		sixView = (TextView) contentView.findViewById(R.id.six);
		sixView.setTag(false);
		sevenView = (TextView) contentView.findViewById(R.id.serven);
		sevenView.setTag(false);
		eightView = (TextView) contentView.findViewById(R.id.eight);
		eightView.setTag(false);
		lengthEdit = (EditText) contentView.findViewById(R.id.length);
		fromEdit = (EditText) contentView.findViewById(R.id.from);
		toEdit = (EditText) contentView.findViewById(R.id.to);
	}

	/**
	 * reset the filter's status
	 */
	final void resetFilters() {
		// Clears the selection and tag on all nineteen options and empties the four text inputs,
		// restoring the state that bindViews sets up.
		anyView.setSelected(false);
		anyView.setTag(false);
		headView.setSelected(false);
		headView.setTag(false);
		tailView.setSelected(false);
		tailView.setTag(false);
		inputEdit.setText("");
		headTailView.setSelected(false);
		headTailView.setTag(false);
		allView.setSelected(false);
		allView.setTag(false);
		domesticView.setSelected(false);
		domesticView.setTag(false);
		internationalView.setSelected(false);
		internationalView.setTag(false);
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
		lengthEdit.setText("");
		fromEdit.setText("");
		toEdit.setText("");
	}

	@Override
	public void initContent(LinearLayout container) {
		// Adds the single inflated view, so it can sit in only one container at a time; adding it
		// again while it still has a parent throws IllegalStateException.
		container.addView(contentView);
	}
}
