/*
 * Header of the ask-detail page: inflates the ask_detail_top layout into itself and fills in the
 * question's name, time and content, the reply's name, time and content, and a replied/not-replied
 * label. Each setter skips null or empty input and leaves the view's previous text in place. Each
 * reply setter that receives a value also makes the answer block visible, so no separate call is
 * needed to show it.
 */
package com.norlanex.qiangmi.definedview;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.utils.StringUtils;

/**
 * 域名沟通详情页头部
 */
public class AskDetailTopView extends LinearLayout {

	private Context context;
	private TextView askNameView;
	private TextView askTimeView;
	private TextView askContentView;
	private TextView answerNameView;
	private TextView answerTimeView;
	private TextView answerContentView;
	private LinearLayout answerLayout;
	private TextView stateView;

	public AskDetailTopView(Context context) {
		this(context, null);
	}

	/**
	 * Inflation happens in the constructor, so every setter can be called right after
	 * construction.
	 */
	public AskDetailTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	private void initViews() {
		LayoutInflater.from(context).inflate(R.layout.ask_detail_top, this);
		askNameView = (TextView) findViewById(R.id.ask_name);
		askTimeView = (TextView) findViewById(R.id.ask_time);
		askContentView = (TextView) findViewById(R.id.ask_content);
		answerNameView = (TextView) findViewById(R.id.answer_name);
		answerTimeView = (TextView) findViewById(R.id.answer_time);
		answerContentView = (TextView) findViewById(R.id.answer_content);
		answerLayout = (LinearLayout) findViewById(R.id.answer_ll);
		stateView = (TextView) findViewById(R.id.state);
	}

	/**
	 * Labels the state as replied (已回复) or not replied (未回复) and makes the label visible on every
	 * call.
	 */
	public void setReplied(boolean isReplied) {
		if (isReplied) {
			stateView.setText("已回复");
		} else {
			stateView.setText("未回复");
		}
		stateView.setVisibility(View.VISIBLE);
	}

	/**
	 * A null askContent is ignored, so any question text set earlier stays.
	 */
	public void setContent(SpannableString askContent) {
		if (askContent != null) {
			askContentView.setText(askContent);
		}
	}

	public void setReplayContent(SpannableString answerContent) {
		if (answerContent != null) {
			answerLayout.setVisibility(View.VISIBLE);
			answerContentView.setText(answerContent);
		}
	}

	public void setReplyName(String name) {
		if (!StringUtils.isEmpty(name)) {
			answerLayout.setVisibility(View.VISIBLE);
			answerNameView.setText(name);
		}
	}

	public void setReplyTime(String time) {
		if (!StringUtils.isEmpty(time)) {
			answerLayout.setVisibility(View.VISIBLE);
			answerTimeView.setText(time);
		}
	}

	public void setTime(String time) {
		if (!StringUtils.isEmpty(time)) {
			askTimeView.setText(time);
		}
	}

	public void setTitle(String title) {
		if (!StringUtils.isEmpty(title)) {
			askNameView.setText(title);
		}
	}
}
