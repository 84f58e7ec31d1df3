/*
 * Logs the user out: it clears the cached account, resets the shared login flag and the cached
 * user name and id, then replaces the account screen with the login screen.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.home.MoreFragment;
import com.norlanex.qiangmi.shareplatform.auth.AccountManager;

class LogoutClickListener implements View.OnClickListener {

	final AccountActivity outer;
	LogoutClickListener(AccountActivity outer){
		this.outer = outer;
	}
	@Override
	public void onClick(View v) {
		// 清空用户缓存信息
		AccountManager.clear(outer, 1);
		
		HomeActivity.isLoggedIn = false;
		MoreFragment.userName = "";
		MoreFragment.userId = "";
		
		Intent intent = new Intent(outer, LoginActivity.class);
		outer.startActivity(intent);
		outer.finish();
	}
	
}
