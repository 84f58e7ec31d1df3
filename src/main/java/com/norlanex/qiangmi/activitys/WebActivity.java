/*
 * Shows a web page in a WebView, using the "url" and "title" intent extras. readIntent normalises
 * the address, sets the title bar and creates a WebTimeoutHandler, then setupWebView configures
 * the view, attaches a page client and a progress client, and starts the load. The back key steps
 * through WebView history before leaving, and the title bar's back button closes the screen.
 */
package com.norlanex.qiangmi.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.TitleBarUtil;

public class WebActivity extends Activity implements View.OnClickListener{
	WebView webView;
	ProgressBar progressBar;
	String url = "";
	TextView errorMsgView;
	private String urlPrefix = "http://";
	/**
	 * Timeout in milliseconds: 20 seconds.
	 */
	int loadTimeout = 20 * 1000;
	Animation animation;
	Handler handler;
	private String title;
	/**
	 * Read from the "islocal" extra, which defaults to false. When set, the URL is used exactly as
	 * given.
	 */
	private boolean isLocal;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wx_webview_layout);
		webView = (WebView) findViewById(R.id.webview);
		progressBar = (ProgressBar) findViewById(R.id.web_progress);
		errorMsgView = (TextView) findViewById(R.id.web_error_msg);
		readIntent();
	}
	
	private void readIntent() {
		url = getIntent().getStringExtra("url");
		isLocal = getIntent().getBooleanExtra("islocal", false);
		if(StringUtils.isEmpty(url))
		{
			url = urlPrefix+"www.baidu.com";
		}
		else if(!isLocal&&!url.contains(urlPrefix)&&!url.startsWith("https://"))
		{
			url = urlPrefix+url;
		}
		TitleBarUtil.setLeftBack(this, this);
		title = getIntent().getStringExtra("title");
		if(!StringUtils.isEmpty(title)){
			TitleBarUtil.setTitle(this,title);
		}else {
			TitleBarUtil.setTitle(this,"网络");
		}
		// The handler is assigned before setupWebView starts the load.
		handler = new WebTimeoutHandler(this);
		setupWebView();
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setBuiltInZoomControls(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDefaultTextEncodingName("UTF-8");//设置网页编码格式
		webSettings.setSupportZoom(true);//WebView支持缩放
		webView.setWebViewClient(new WebPageClient(this));
		webView.setWebChromeClient(new WebProgressChromeClient(this));
		webView.loadUrl(url);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// While the WebView has history, Back goes to the previous page and the event is consumed;
		// on the first page, Back falls through to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		// Registered through TitleBarUtil.setLeftBack, so the title bar's back button closes the
		// activity without stepping through page history.
		finish();
	}
	
}
