/*
 * Shows the account's total, usable and frozen balances. It uses the intent extras when "allmoney"
 * is given and otherwise asks ApiService for user info through a callback bound to this activity.
 * The balance TextViews are package-visible. Four layouts open further screens through listener
 * objects. init has to run findViews, then loadData, then setListeners, because the later steps
 * use the views found in the first.
 */
package com.norlanex.qiangmi.activitys;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.api.ApiService;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.TitleBarUtil;

public class WalletActivity extends BaseActivity {
	private LinearLayout rechargeLayout,detailLayout,frozenLayout,frozenDetailLayout;
	TextView balanceText,usableText,freezeText;
	private ApiService api;
	private String allMoney,canUseMoney,freezeMoney;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_wallet);
		init();
	}
	/**
	 * 
	 * @Title: init
	 * @Description:初始化
	 */
	private void init(){
		// loadData writes straight into the text views, so they must already be found.
		findViews();
		loadData();
		setListeners();
		
	}
	/**
	 * @Title: loadData
	 * @Description:加载数据
	 */
	private void loadData(){
		allMoney = getIntent().getStringExtra("allmoney");
		canUseMoney = getIntent().getStringExtra("canuse");
		freezeMoney = getIntent().getStringExtra("freeze");
		// Only "allmoney" is tested. When it is present, "canuse" and "freeze" are shown as given,
		// so a missing one displays as "null元".
		if(StringUtils.isEmpty(allMoney)){
			// The ApiService is only created on this branch.
			api = new ApiService();
			api.getUserInfo(WalletActivity.this, new WalletBalanceCallback(WalletActivity.this));
		}else{
			// Amounts are shown with a 元 suffix, for example "12.50" becomes "12.50元".
			balanceText.setText(allMoney+"元");
			usableText.setText(canUseMoney+"元");
			freezeText.setText(freezeMoney+"元");
		}
	}
	/**
	 * 
	 * @Title: setListeners
	 * @Description:设置监听器
	 */
	private void setListeners(){
		rechargeLayout.setOnClickListener(new OnlinePayClickListener(WalletActivity.this));
		detailLayout.setOnClickListener(new WalletDetailClickListener(WalletActivity.this));
		frozenLayout.setOnClickListener(new FreezeBailDetailClickListener(WalletActivity.this));
		frozenDetailLayout.setOnClickListener(new FreezeBailDetailOpenListener(WalletActivity.this));
	}
	/**
	 * 
	 * @Title: findViews
	 * @Description:初始化控件
	 */
	private void findViews(){
		TitleBarUtil.setLeftBackFinish(WalletActivity.this, true);
		TitleBarUtil.setTitle(WalletActivity.this, "钱包");
		balanceText = (TextView) findViewById(R.id.account_all_money);
		usableText = (TextView) findViewById(R.id.account_canused);
		rechargeLayout = (LinearLayout) findViewById(R.id.recharge);
		detailLayout = (LinearLayout) findViewById(R.id.wallet_detail);
		frozenLayout = (LinearLayout) findViewById(R.id.dongjie);
		frozenDetailLayout = (LinearLayout) findViewById(R.id.dongjie_detail);
		freezeText = (TextView) findViewById(R.id.account_freeze);
	}
}
