/*
 * Compound search bar that inflates search_layout into itself and finds the input, icon and type
 * label. It builds a TextSelectPop, then attaches the text watcher, touch, clear and select
 * listeners. The label and the popup each hold one type name, and getType turns the label text
 * into a number. The setters act directly on the EditText, so they work at any time after
 * construction.
 */
package com.norlanex.qiangmi.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.utils.SoftKeyboardMonitor;

public class SearchLayout extends LinearLayout {

	// 获取输入关键字的编辑框
	EditText editText;
	// 提示搜索框
	public String keyword = "";
	// 执行搜索的监听器
	SearchListener keywordListener;

	// 更改搜索框水印
	public void setSearchPrompt(String prompt) {
		// Same effect as setHit; both only change the hint, and the public keyword field is never
		// read here.
		editText.setHint(prompt);
	}

	// 更改搜索ICON,显示的icon
	public void setPromptSearchIcon(int resId) {
		// Puts the drawable on the left side only; 0 on the other sides means none.
		editText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
	}

	// 更改背景
	public void setSearchETBg(int resId) {
		editText.setBackgroundResource(resId);
	}

	// 更改关键字
	public void setKeyword(String keyword) {
		// Setting text fires the SearchTextWatcher attached in bindListeners.
		editText.setText(keyword);
	}

	// 更改搜索框水印
	public void setHit(String prompt) {
		editText.setHint(prompt);
	}

	ImageView searchIcon;
	LinearLayout selectLayout;
	TextSelectPop selectPop;
	Context context;
	boolean canSearchEmpty;
	
	
	public SearchLayout(Context context) {
		this(context, null);
	}

	public SearchLayout(Context context, AttributeSet attr) {
		super(context, attr);
		this.context = context;

		// showSelect is already true here, because field initializers run right after super
		// returns and before the rest of the constructor.
		initView();

	}
	
	public void setOnContentChangeListener(View.OnClickListener listener) {
		this.contentChangeListener = listener;
	}

	public void setCanSearchEmpty(boolean canSearch) {
		this.canSearchEmpty = canSearch;
	}
	private boolean showSelect = true;
	
	private void initView() {
		LayoutInflater.from(context).inflate(R.layout.search_layout, this);

		// 查找ID
		editText = (EditText) findViewById(R.id.search_input_et);
		editText.setFocusable(true);
		
		searchIcon = (ImageView) findViewById(R.id.search_onclick_iv);
		selectLayout = (LinearLayout) findViewById(R.id.search_select);
		selectText = (TextView) findViewById(R.id.search_select_tv);
		// The popup is built before bindListeners, which attaches its click listener.
		selectPop = new TextSelectPop(context);
		
		if (!showSelect) {
			
			selectIndex = -1;
			hideSelect();
		}
		// 添加監聽器
		bindListeners();
	}
	
	
	public void hideSelect() {
		selectLayout.setVisibility(GONE);
	}
	
	private void bindListeners() {

		SoftKeyboardMonitor.register(context);
		// 监听编辑框输入内容的变化
		editText.addTextChangedListener(new SearchTextWatcher(this));

		// 编辑框获得焦点时监听器
		editText.setOnTouchListener(new SearchTouchListener(this));
		searchIcon.setOnClickListener(new ClearClickListener(this));
		
		// TextSelectClickListener handles taps on the type label; choosing the popup's text swaps
		// the two names.
		selectLayout.setOnClickListener(new TextSelectClickListener(this));
		selectPop.setOnSelectClickListener(new SearchSelectClickListener(this));

	}

	public EditText getEdit() {
		return editText;
	}
	
	

	public SearchListener getListener() {
		return keywordListener;
	}

	public void setListener(SearchListener listener) {
		this.keywordListener = listener;
	}

	public String getSearchContent() {
		// Returns the current input text, which may be empty, read fresh on each call.
		return editText.getText().toString();
	}
	OnClickListener contentChangeListener;

	public int selectIndex;
	TextView selectText;
	public int getType() {
		
		// Matches the label exactly: "Whois" gives 0 and "竞价" gives 2; any other text, including
		// empty, gives -1.
		if ("Whois".equals(selectText.getText().toString())) {
			return 0;
		} else if ("预定".equals(selectText.getText().toString())) {
			return 1;
		} else if ("竞价".equals(selectText.getText().toString())) {
			return 2;
		}
		return -1;
	}
}
