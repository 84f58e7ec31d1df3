/*
 * Checks sharing a domain: the share icons on both detail screens start ShareActivity with the
 * domain in "name", and each of its eight grid cells hands the share on in its own way. Cells are
 * addressed by position in screen order, 0 to 7, as the last assertion of the first test lists
 * them. Outgoing intents are read through the application shadow, the activity's next started
 * intent, or the activity's started-for-result list, depending on how each cell starts them.
 * Sign-in results are checked through what they leave in the qiangmi_qq preferences.
 */
package com.norlanex.qiangmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.GridView;

import com.norlanex.qiangmi.activitys.BiddingDetaiActivity;
import com.norlanex.qiangmi.activitys.OrderDetailActivity;
import com.norlanex.qiangmi.activitys.ShareActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Sharing a domain from the detail screens: the share grid and each of its targets. */
public class ShareTest extends AppTest {

	private static ShareActivity share(String name) {
		return start(ShareActivity.class, new Intent().putExtra("name", name));
	}

	/**
	 * Goes through the grid's item-click listener with the laid-out child at that position, then
	 * settles so any toast or started intent is in place.
	 */
	private static void tap(ShareActivity share, int cell) {
		GridView grid = (GridView) share.findViewById(R.id.mygrid);
		grid.performItemClick(grid.getChildAt(cell), cell, 0);
		settle();
	}

	/**
	 * Reads from the application shadow rather than the activity's, so intents started through the
	 * application context are caught too; it returns null when nothing was started.
	 */
	private static Intent handedOn() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void shareIconsOfBothDetailScreensOpenTheGridOfEightTargetsForTheDomain() {
		// The bidding detail is opened by its "id" and shares its own domain name, while the order
		// detail shares the name it was given.
		BiddingDetaiActivity bidding = start(BiddingDetaiActivity.class, new Intent().putExtra("id", "2001"));
		click(bidding, R.id.right_iv);
		Intent intent = next(bidding);
		assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("qiangmi.com", intent.getStringExtra("name"));

		OrderDetailActivity order = start(OrderDetailActivity.class, new Intent().putExtra("name", "huochai.com"));
		click(order, R.id.right_iv);
		intent = next(order);
		assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("huochai.com", intent.getStringExtra("name"));

		ShareActivity share = start(ShareActivity.class, intent);
		String screen = texts(share.getWindow().getDecorView());
		assertTrue(screen, screen.contains("分享赚佣金\n"));
		assertTrue(screen, screen.endsWith("\n微信好友\n微信朋友圈\n短信\n新浪微博\nQQ好友\n人人网\n腾讯微博\n邮件\n"));
	}

	@Test
	public void weChatCellsAskForTheAppThenHandItTheDomainsWebPageForAChatOrMoments() {
		ShareActivity share = share("huochai.com");
		tap(share, 0);
		assertEquals("未安装微信", toast());
		assertNull(handedOn());

		// Before this point, the first cell only toasts because the package is missing;
		// registering a PackageInfo for com.tencent.mm with the package manager shadow makes the
		// same tap start an intent aimed at that package.
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		shadowOf(share.getPackageManager()).installPackage(weChat);
		tap(share, 0);
		Intent request = handedOn();
		assertEquals("com.tencent.mm", request.getPackage());
		// scene 0 marks the chat cell and 1 the moments cell, as the second tap below checks; the
		// thumbnail bytes must decode to a 150x150 bitmap.
		assertEquals(0, request.getIntExtra("scene", -1));
		assertEquals("huochai.com—来自抢米客户端分享", request.getStringExtra("title"));
		assertEquals("http://shop.example/", request.getStringExtra("webpageUrl"));
		byte[] thumb = request.getByteArrayExtra("thumbData");
		Bitmap image = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
		assertEquals(150, image.getWidth());
		assertEquals(150, image.getHeight());

		tap(share, 1);
		assertEquals(1, handedOn().getIntExtra("scene", -1));
	}

	@Test
	public void smsAndMailCellsOpenTheirAppsWithTheInvitation() {
		ShareActivity share = share("huochai.com");
		tap(share, 2);
		// The SMS and mail cells both start for a result, so they are read from the
		// started-for-result list along with their request codes.
		ShadowActivity.IntentForResult sms = shadowOf(share).getNextStartedActivityForResult();
		assertEquals(1002, sms.requestCode);
		assertEquals(Intent.ACTION_VIEW, sms.intent.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.intent.getType());
		assertEquals("我要下载抢米", sms.intent.getStringExtra("sms_body"));

		tap(share, 7);
		ShadowActivity.IntentForResult chooser = shadowOf(share).getNextStartedActivityForResult();
		assertEquals(1001, chooser.requestCode);
		assertEquals("请选择邮件发送软件", chooser.intent.getStringExtra(Intent.EXTRA_TITLE));
		// The mail cell wraps its ACTION_SEND intent in a chooser, so the actual mail intent is
		// read from EXTRA_INTENT.
		Intent mail = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("service@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("抢米android客户端", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("实现域名快速抢购，请下载抢米客户端，地址：shop.example", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void qqCellSharesToQZoneAndTencentWeiboSignsInToQqOnceBeforeSharing() {
		ShareActivity share = share("huochai.com");
		tap(share, 4);
		Intent qZone = next(share);
		assertEquals("com.tencent.mobileqq", qZone.getPackage());
		assertEquals("星选", qZone.getStringExtra("title"));
		assertEquals("http://appstore.example/", qZone.getStringExtra("targetUrl"));

		// The first tap on cell 6 signs in and stores a 32-character access_token and openid; the
		// second tap leaves the token unchanged, so the stored sign-in is reused rather than
		// repeated.
		tap(share, 6);
		SharedPreferences qq = share.getSharedPreferences("qiangmi_qq", Context.MODE_PRIVATE);
		String token = qq.getString("access_token", null);
		assertEquals(32, token.length());
		assertEquals(32, qq.getString("openid", "").length());
		tap(share, 6);
		assertEquals(token, qq.getString("access_token", null));
	}
}
