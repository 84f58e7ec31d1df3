/*
 * Shows the Whois record for the domain passed in the "search" extra, under the title passed in
 * "title". init sets up the title bar and container and then starts the request with a loading
 * dialog showing. ApiService is handed a callback object bound to this activity. showResult is
 * package-visible and rebuilds the container from a CRLF-separated result string, one labelled row
 * per line.
 */
package com.norlanex.qiangmi.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.api.ApiService;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.definedview.LoadingDialog;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.utils.ScreenUtils;
import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.TitleBarUtil;

/**
 * 
 * @ClassName: SearchResultActivity 
 * @Description: 域名搜索结果页
 *
 */
public class SearchResultActivity extends BaseActivity {
	private LinearLayout resultLayout;
	private String keyword;
	private ApiService api;
	Response response;
	private String title;
	LoadingDialog loadingDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_search_result);
		init();
	}
	
	private void init() {
		// findViews runs first so resultLayout and the title exist before any result can arrive.
		findViews();
		initData();
	}
	/**
	 * @Title: requestData
	 * @Description:查询域名的Whois信息
	 */
	private void requestData(String domain){
		loadingDialog.show();
		api.checkWhois(SearchResultActivity.this, domain, new DomainSearchCallback(SearchResultActivity.this));
	}
	/**
	 * @Title: initData
	 * @Description:获取数据
	 */
	private void initData() {
		api = new ApiService();
		keyword = getIntent().getStringExtra("search");
		// The dialog must exist before requestData, which calls show on it straight away.
		loadingDialog = new LoadingDialog(this);
		requestData(keyword);
	}
	/**
	 * @Title: showResult
	 * @Description:显示结果
	 * @param result
	 */
	final void showResult(String result){
		// Old rows are cleared first so a repeated call replaces the result instead of appending
		// to it.
		resultLayout.removeAllViews();
		// An empty result gets a single centred red message row, 50dp high, and no labelled rows.
		if(StringUtils.isEmpty(result)){
			TextView textView = new TextView(this);
			textView.setText("沒有搜到信息！");
			textView.setTextColor(Color.RED);
			LinearLayout layout = new LinearLayout(this);
			layout.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,ScreenUtils.dip2px(SearchResultActivity.this, 50f)));
			layout.setOrientation(LinearLayout.HORIZONTAL);
			layout.setGravity(Gravity.CENTER);
			layout.addView(textView);
			resultLayout.addView(layout);
			return;
		}
		String[] content = result.split("\r\n");
		// lastIndex lets the final line be labelled as domain status when it falls past index 6.
		int lastIndex = content.length-1;
		for(int i=0;i<content.length;++i){
			LinearLayout layout = new LinearLayout(this);
			layout.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
			layout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout rowLayout = new LinearLayout(this);
			rowLayout.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,ScreenUtils.dip2px(SearchResultActivity.this, 50f)));
			rowLayout.setOrientation(LinearLayout.HORIZONTAL);
			rowLayout.setGravity(Gravity.CENTER);
			LinearLayout textLayout = new LinearLayout(this);
			ViewGroup.LayoutParams params = 
					new ViewGroup.LayoutParams(ScreenUtils.dip2px(SearchResultActivity.this, 95f),
			                ViewGroup.LayoutParams.WRAP_CONTENT);
			textLayout.setOrientation(LinearLayout.VERTICAL);
			textLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			TextView leftText = new TextView(this);
			leftText.setLayoutParams(new ViewGroup.LayoutParams(
					ScreenUtils.dip2px(SearchResultActivity.this, 95f),ViewGroup.LayoutParams.WRAP_CONTENT));
			leftText.setGravity(Gravity.RIGHT);
			leftText.setTextSize(14);
			leftText.setTextColor(getResources().getColor(R.color.color_3));
			textLayout.addView(leftText);
			TextView englishLeftText = new TextView(this);
			englishLeftText.setLayoutParams(new ViewGroup.LayoutParams(
					ScreenUtils.dip2px(SearchResultActivity.this, 95f),ViewGroup.LayoutParams.WRAP_CONTENT));
			englishLeftText.setGravity(Gravity.RIGHT);
			englishLeftText.setTextSize(9);
			englishLeftText.setTextColor(getResources().getColor(R.color.color_3));
			textLayout.addView(englishLeftText);
			rowLayout.addView(textLayout);
			switch (i) {
			case 0:
				leftText.setText("域名");
				englishLeftText.setText("Domain Name");
				break;
			case 1:
				leftText.setText("注册日期");
				englishLeftText.setText("Registration Date");
				break;
			case 2:
				leftText.setText("到期日期");
				englishLeftText.setText("Expriation Date");
				break;
			case 3:
				leftText.setText("注册邮箱");
				englishLeftText.setText("Registrant E-mail");
				break;
			case 4:
				leftText.setText("所有者");
				englishLeftText.setText("Registrant Name");
				break;
			case 5:
				leftText.setText("注册商");
				englishLeftText.setText("Sponsoring Registrar");
				break;
			case 6:
				leftText.setText("DNS服务器");
				englishLeftText.setText("Name Server");
				break;
			default:
				if(lastIndex==i){
					leftText.setText("域名状态");
					englishLeftText.setText("Domain Status");
				}
				break;
			}
			TextView rightText = new TextView(this);
			// Removes the Chinese field prefixes and turns commas into line breaks, so "DNS:Name
			// Server:ns1.a,ns2.a" shows as "ns1.a" and "ns2.a" on two lines. "DNS:Name Server:"
			// has to be removed before "Name Server:", or "DNS:" would be left behind.
			rightText.setText(content[i].replace("域名:", "")
					.replace("注册日期:", "").replace("过期日期:", "")
					.replace("邮箱:", "").replace("注册者:", "")
					.replace("注册商:", "").replace("DNS:Name Server:", "")
					.replace("Name Server:", "").replace("状态:", "").replace(",", "\r\n"));
			rightText.setTextSize(13);
			rightText.setTextColor(getResources().getColor(R.color.black));
			rightText.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			rightText.setPadding(ScreenUtils.dip2px(SearchResultActivity.this, 12f), 0, 0, 0);
			rightText.setTextSize(14);
			rowLayout.addView(rightText);
			// A 1px divider goes above rows 0 to 6 and above the last row; rows from 7 up to the
			// second-last get none. Example: with 10 lines, rows 7 and 8 have no divider and row 9
			// has one.
			if(i>6&&i<(content.length-1)){
			}else{
				ImageView iView = new ImageView(this);
				ViewGroup.LayoutParams p = 
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1);
				iView.setBackgroundColor(getResources().getColor(R.color.color_2));
				iView.setLayoutParams(p);
				layout.addView(iView);
			}
			layout.addView(rowLayout);
			resultLayout.addView(layout);
		}
	}
	private void findViews() {
		title = getIntent().getStringExtra("title");
		TitleBarUtil.setLeftBackFinish(SearchResultActivity.this, true);
		TitleBarUtil.setTitle(this, title);
		resultLayout = (LinearLayout) findViewById(R.id.serach_ll);
	}
}
