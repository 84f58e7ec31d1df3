/*
 * Entry screen. It installs a crash handler, reads the stored access token and may ask the server
 * to refresh it. After 3 seconds it moves on to the guide or the home screen, depending on the
 * "isFirstIn" preference. Handler messages 1000 and 1001 lead to goGuide and goHome, which are
 * package-visible; each starts its target and finishes the splash. JPush is told about pause and
 * resume.
 */
package com.norlanex.qiangmi.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.api.ApiService;
import com.norlanex.qiangmi.shareplatform.auth.AccessTokenBean;
import com.norlanex.qiangmi.shareplatform.auth.AccountManager;
import com.norlanex.qiangmi.utils.CrashTool;
import com.norlanex.qiangmi.utils.StringUtils;

/**
 * 
 * @ClassName: SplashActivity 
 * @Description:欢迎页
 *
 */
public class SplashActivity extends Activity {
	boolean firstLaunch = false;
	private AccessTokenBean accountInfo;
	private ApiService api;
	private Handler handler = new SplashHandler(SplashActivity.this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The crash handler is installed before the layout is inflated, so exceptions raised while
		// inflating also reach it.
		Thread.setDefaultUncaughtExceptionHandler(new CrashTool(getApplicationContext()));
		this.setContentView(R.layout.activity_splash_main);
		init();
	}
	
	/**
	 * 
	 * @Title: init
	 * @Description:初始化
	 */
	private void init(){
		loadConfig();
		SharedPreferences preferences = 
				this.getSharedPreferences("qiangmi_pref",Context.MODE_PRIVATE);
		// The default of true means a missing key counts as a first launch.
		firstLaunch = preferences.getBoolean("isFirstIn", true);
		if(!firstLaunch){
			// Both messages fire after 3 seconds: 1001 (home) when the guide has been seen, 1000
			// (guide) on first launch.
			handler.sendEmptyMessageDelayed(1001, 3000L);
		}else{
			handler.sendEmptyMessageDelayed(1000, 3000L);
		}
	}
	/**
	 * @Title: loadConfig
	 * @Description:加载配置项
	 */
	private void loadConfig(){
		api = new ApiService();
		accountInfo = AccountManager.readAccessToken(SplashActivity.this);
		// A refresh happens only when expiresIn is 0 or less and a refresh token exists. The cast
		// keeps the low 32 bits, so 4294967296 becomes 0 and counts as expired. A non-numeric
		// expiresIn makes parseLong throw NumberFormatException.
		if((int)Long.parseLong(accountInfo.getExpiresIn())>0
				||StringUtils.isEmpty(accountInfo.getRefreshToken())){
			return;
		}
		api.refreshToken(SplashActivity.this, accountInfo.getRefreshToken(), new EmptySplashCallback(SplashActivity.this));
	}
	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(SplashActivity.this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(SplashActivity.this);
	}
	final void goHome(){
		Intent intent = new Intent();
		intent.setClass(SplashActivity.this, HomeActivity.class);
		startActivity(intent);
		// finish removes the splash screen from the back stack, so pressing back on the next
		// screen doesn't return to it.
		finish();
	}
	final void goGuide(){
		Intent intent = new Intent();
		intent.setClass(SplashActivity.this, GuideImageActivity.class);
		startActivity(intent);
		finish();
	}
}
