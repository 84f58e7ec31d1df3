/*
 * Lets the user type a search key and opens one of two result screens, picked by the type value
 * reported by the SearchLayout widget. onCreate looks up the views first and then attaches
 * listener objects, each built with a reference back to this activity. startSearch is
 * package-visible and final, so those listener classes in the same package can start a search. For
 * the order screen it also splits a dotted key into a name and a comma-joined list of suffixes.
 */
package com.norlanex.qiangmi.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.definedview.SearchLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: SearchActivity 
 * @Description: 域名搜索列表
 *
 */
public class SearchActivity extends Activity{
	private EditText searchInput;
	private Button searchButton;
	private ListView resultList;
	List<String> items;
	SuggestionAdapter adapter;
	SearchLayout searchLayout;
	InputMethodManager inputMethodManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_search);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		init();
	}
	/**
	 * @Title: init
	 * @Description:初始化控件
	 */
	private void init(){
		// findViews must run before bindListeners, because bindListeners dereferences the view
		// fields; swapping them would throw a NullPointerException.
		findViews();
		bindListeners();
	}
	/**
	 * @Description:按搜索类型打开Whois结果页或预定结果页
	 * @param searchKey
	 */
	final void startSearch(String searchKey){
		Intent intent = null;
		// Type 0 sends the whole key to the Whois result screen; any other type goes to the order
		// screen.
		if(searchLayout.getType() == 0){
			intent = new Intent(SearchActivity.this,SearchResultActivity.class);
			intent.putExtra("title", "Whois搜索结果");
			intent.putExtra("search", searchKey);
		}else{
			intent = new Intent(SearchActivity.this,DomainOrderActivity.class);
			intent.putExtra("title", "预定搜索结果");
			// Example: "abc.com.cn" becomes search "abc" and houzhui "com,cn". "abc." splits to
			// just ["abc"], since split drops trailing empty strings, so houzhui is "".
			if(searchKey.contains(".")){
				// split takes a regular expression, so the dot must be escaped or it would match
				// every character.
				String[] domainArray = searchKey.split("\\.");
				StringBuffer buffer = new StringBuffer();
				for(int i=1;i<domainArray.length;++i){
					buffer.append(domainArray[i]);
					if(i!=domainArray.length-1){
						buffer.append(",");
					}
				}
				intent.putExtra("search", domainArray[0]);
				intent.putExtra("houzhui", buffer.toString());
			}else{
				intent.putExtra("search", searchKey);
			}
		}
		startActivity(intent);
	}
	private void bindListeners(){
		searchButton.setText("搜索");
		searchButton.setOnClickListener(new SearchButtonClickListener(this));
		searchInput.setOnEditorActionListener(new DomainEditorActionListener(this));
		searchLayout.setListener(new SuffixSuggestionCallback(this));
		resultList.setOnItemClickListener(new SuggestionItemClickListener(this));
	}
	private void findViews(){
		searchLayout = (SearchLayout)findViewById(R.id.searchlayout);
		searchButton = (Button) findViewById(R.id.search);
		searchInput = (EditText) findViewById(R.id.search_input_et);
		resultList = (ListView) findViewById(R.id.mylist);
		items = new ArrayList<>();
		adapter = new SuggestionAdapter(SearchActivity.this);
		// The adapter is attached during findViews, so the list already has one when bindListeners
		// sets the item click listener.
		resultList.setAdapter(adapter);
	}
}
