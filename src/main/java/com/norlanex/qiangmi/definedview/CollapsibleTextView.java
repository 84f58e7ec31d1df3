package com.norlanex.qiangmi.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlanex.qiangmi.R;

public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

	TextView contentView;
	ImageView toggleView;
	int collapsedLines;
	/**
	 * Starts collapsed and is set again for each new text; the check task clears it.
	 */
	boolean collapsed = true;

	private Context context;

	public CollapsibleTextView(Context context) {
		this(context, null);
	}

	public CollapsibleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	/**
	 * 初始化视图
	 * */
	private void initViews() {
		LayoutInflater.from(context).inflate(R.layout.collapsible_textview, this);
		contentView = (TextView) findViewById(R.id.domain_introduce);
		toggleView = (ImageView) findViewById(R.id.show_tv);
		// The toggle stays hidden until CollapseCheckTask decides the text needs collapsing.
		toggleView.setVisibility(GONE);
		toggleView.setOnClickListener(this);
	}

	/**
	 * 显示/隐藏详情
	 * */
	@Override
	public void onClick(View v) {
		// Posted so the toggle runs after the current event and layout pass.
		post(new CollapseToggleTask(this));
	}

	/**
	 * 设置展示的内容
	 * */
	public final void setDesc(CharSequence text, TextView.BufferType type) {
		// 绑定点击行数控制事件
		// Each new text is checked again, measured without the previous line limit.
		collapsed = true;
		contentView.setMaxLines(Integer.MAX_VALUE);
		contentView.setText(text, type);
		// Posted so the line count can be measured after the new text is laid out.
		contentView.post(new CollapseCheckTask(this));
		// Set after the post, but the task runs later, so it still sees 2 lines as the collapsed
		// limit.
		collapsedLines = 2;
	}
}
