package com.norlanex.qiangmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.norlanex.qiangmi.activitys.HomeActivity;
import com.norlanex.qiangmi.activitys.SplashActivity;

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
		account().edit().putString("refresh_token", "unknown").commit();
		start(HomeActivity.class);
		assertFalse(HomeActivity.isLoggedIn);
	}
}
