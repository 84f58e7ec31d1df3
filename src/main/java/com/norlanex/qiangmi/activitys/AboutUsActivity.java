/*
 * Shows the about screen: onCreate inflates the layout, looks up the text views, attaches
 * listeners to the website and phone rows, then starts an asynchronous HTTP fetch of update
 * information. initViews has to run before bindListeners, because the listeners are attached to
 * the views it finds. The response goes to an AboutUsUpdateCallback that holds this activity.
 * showVersion, which needs versionView to be set, is not called from within this class.
 */
package com.norlanex.qiangmi.activitys;

import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.model.UpdateInfo;
import com.norlanex.qiangmi.utils.PackageUtils;
import com.norlanex.qiangmi.utils.TitleBarUtil;

import net.tsz.afinal.FinalHttp;

/**
 * 关于我们
 *
 */
public class AboutUsActivity extends BaseActivity {
	private TextView wxNumberView;
	private TextView websiteView;
	private TextView versionView;
	TextView phoneView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		initViews();
		bindListeners();
		loadUpdateInfo();
	}
	
	private void initViews() {
		TitleBarUtil.setTitle(this, "关于我们");
		TitleBarUtil.setLeftBackFinish(this, true);
		websiteView = (TextView) findViewById(R.id.wangzhan);
		phoneView = (TextView) findViewById(R.id.phone);
		wxNumberView = (TextView) findViewById(R.id.wx_number);
		versionView = (TextView) findViewById(R.id.version);
	}
	
	/**
	 * Picks the version label by comparing the integer version from the server with the installed
	 * versionCode. With versionCode 5, an update version of 6 shows the new-version text in red. A
	 * version of 5, a lower value or a null updateInfo shows the installed versionName. If the
	 * package info can't be read, the unknown-version label is shown.
	 */
	final void showVersion(UpdateInfo updateInfo) {
		PackageInfo packageInfo = PackageUtils.getPackageInfo(this);
		if(packageInfo == null) {
			versionView.setText("未知版本");
		} else {
			boolean hasNew = updateInfo != null && updateInfo.getVersion() > packageInfo.versionCode;
			
			if(hasNew) {
				versionView.setText("有新版本");
				versionView.setTextColor(Color.RED);
			} else {
				versionView.setText(packageInfo.versionName);
			}
		}
	}
	
	private void bindListeners() {
		websiteView.setOnClickListener(new WebsiteClickListener(this));
		phoneView.setOnClickListener(new PhoneClickListener(this));
	}
	
	/**
	 * FinalHttp's get is asynchronous, so its result arrives in the callback rather than being
	 * returned here.
	 */
	private void loadUpdateInfo() {
		FinalHttp http = new FinalHttp();
		String service = "http://www.appvendor.example/down/m/app.txt";
		http.get(service, new AboutUsUpdateCallback(this));
	}
}
