/*
 * Robolectric tests for session renewal and for replies that are empty or carry no data. They
 * share the "qiangmi_account" preferences and the static HomeActivity.isLoggedIn flag, which each
 * test sets beforehand so that the assertion shows what Home did with it.
 */
package com.norlanex.qiangmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.norlanex.qiangmi.activitys.DomainBiddingActivity;
import com.norlanex.qiangmi.activitys.HomeActivity;
import com.norlanex.qiangmi.activitys.MoreAskDetailActivity;
import com.norlanex.qiangmi.activitys.OrderDetailActivity;
import com.norlanex.qiangmi.activitys.SplashActivity;
import com.norlanex.qiangmi.activitys.WalletActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NetworkTest extends AppTest {

	private static SharedPreferences account() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("qiangmi_account", Context.MODE_PRIVATE);
	}

	@Test
	public void launchRenewsAnExpiredSessionAndHomeLogsInWithIt() {
		login("demo", "demo2015");
		String oldToken = account().getString("access_token", null);
		// expires_in "0" marks the stored session as expired, so the launch screen must renew it.
		account().edit().putString("expires_in", "0").commit();

		start(SplashActivity.class);
		String newToken = account().getString("access_token", null);
		assertNotEquals(oldToken, newToken);
		assertEquals("7200", account().getString("expires_in", null));

		HomeActivity.isLoggedIn = false;
		start(HomeActivity.class);
		assertTrue(HomeActivity.isLoggedIn);
	}

	@Test
	public void homeStaysLoggedOutWhenTheServerRefusesTheRefreshToken() {
		// The server refuses this refresh token, and Home must leave it stored unchanged.
		account().edit().putString("refresh_token", "unknown").commit();
		HomeActivity.isLoggedIn = true;
		start(HomeActivity.class);
		assertFalse(HomeActivity.isLoggedIn);
		assertEquals("unknown", account().getString("refresh_token", null));
	}

	@Test
	public void emptyRepliesAndRepliesWithoutDataAreFailuresOrEmptyResults() throws Exception {
		login("demo", "demo2015");
		// An empty body for every request: the wallet shows no amount, and a login counts as bad
		// credentials.
		answerAll("");
		WalletActivity wallet = start(WalletActivity.class);
		assertFalse(texts(wallet.getWindow().getDecorView()).contains("元"));
		login("demo", "demo2015");
		assertEquals("帐号或密码错误！", toast());

		// ret 0 with an empty msg and no data; the detail load reports a failure, and the auction
		// list shows its empty view, id 1.
		answerAll("{\"ret\":0,\"msg\":\"\"}");
		start(OrderDetailActivity.class, new Intent().putExtra("name", "huochai.com"));
		assertEquals("获取数据失败,请稍后再试", toast());
		start(MoreAskDetailActivity.class, new Intent().putExtra("id", "301"));
		DomainBiddingActivity auctions = start(DomainBiddingActivity.class);
		assertTrue(auctions.findViewById(1).isShown());
	}
}
