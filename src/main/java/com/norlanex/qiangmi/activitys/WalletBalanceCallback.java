/*
 * Fills the wallet screen with total, usable and frozen balances from the reply map, each suffixed
 * with 元; a failed request leaves the fields unchanged.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;

import java.util.HashMap;

class WalletBalanceCallback implements Callback {

	final WalletActivity outer;
	WalletBalanceCallback(WalletActivity outer){
		this.outer = outer;
	}
	@Override
	public void onResult(Object... param) {
		if ((Boolean) param[0]) {
			@SuppressWarnings("unchecked")
			HashMap<String, String> result = (HashMap<String, String>) param[1];
			outer.balanceText.setText(result.get("allmoney") + "元");
			outer.usableText.setText(result.get("canuse") + "元");
			outer.freezeText.setText(result.get("freeze") + "元");
		}
	}
}
