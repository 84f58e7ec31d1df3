/*
 * Robolectric tests of the account flows: password login, the Weibo, QQ and WeChat buttons, the 更多
 * tab header, password change and recovery, logout and registration. Each test drives real
 * activities through AppTest's helpers against the HTTP stub that AppTest resets before every
 * test. Screens are chained with next, which reads the intent an activity started, and follow,
 * which asserts that intent's class and starts it.
 */
package com.norlanex.qiangmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.norlanex.qiangmi.activitys.AccountActivity;
import com.norlanex.qiangmi.activitys.ChangePasswordActivity;
import com.norlanex.qiangmi.activitys.ForgetPasswordActivity;
import com.norlanex.qiangmi.activitys.HomeActivity;
import com.norlanex.qiangmi.activitys.LoginActivity;
import com.norlanex.qiangmi.activitys.RegisterActivity;
import com.norlanex.qiangmi.activitys.RegisterSaveActivity;
import com.norlanex.qiangmi.activitys.SettingPasswordActivity;
import com.norlanex.qiangmi.bidding.ActionMessage;
import com.norlanex.qiangmi.bidding.ResultCallback;
import com.norlanex.qiangmi.home.MoreFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class AccountTest extends AppTest {

	/**
	 * JUnit runs AppTest.resetApp first; this then empties MoreFragment's static user fields,
	 * which otherwise outlive the test that set them.
	 */
	@Before
	public void loggedOut() {
		MoreFragment.userName = null;
		MoreFragment.userId = null;
	}

	/**
	 * Opens the same preference files the app's stores write: qiangmi_account for the site login,
	 * and qiangmi_qq and qiangmi_weibo for third-party sign-in.
	 */
	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
	/** Opens a fresh home screen and taps its tab index. */
	private static HomeActivity tab(int index) {
		return tapMenu(start(HomeActivity.class), index);
	}

	/** Logs in as demo, then opens the account page from the 更多 tab's header. */
	private static AccountActivity accountPage() {
		// Logging in first makes the header click start AccountActivity instead of LoginActivity,
		// as the header test below shows.
		login("demo", "demo2015");
		HomeActivity home = tab(3);
		click(home, R.id.name);
		return follow(next(home), AccountActivity.class);
	}

	@Test
	public void loginStoresTheTokenReportsSuccessAndOpensHome() {
		// Collects every action posted on LoginActivity's static event bus while this test's
		// receiver is registered.
		final List<String> bus = new ArrayList<String>();
		ResultCallback receiver = new ResultCallback() {
			@Override
			public void onResult(ActionMessage message) {
				bus.add(message.getAction());
			}
		};
		LoginActivity.eventBus.register(receiver);
		// While logged out, tab 2 starts LoginActivity; follow fails the test if it starts
		// anything else.
		LoginActivity login = follow(next(tab(2)), LoginActivity.class);
		type(login, R.id.user_name, " demo ");
		type(login, R.id.user_password, "demo2015");
		click(login, R.id.login);
		// Unregistered at once, because the bus is static and outlives this test.
		LoginActivity.eventBus.unregister(receiver);

		assertEquals("[SUCCESS]", bus.toString());
		assertTrue(HomeActivity.isLoggedIn);
		assertNotNull(prefs("qiangmi_account").getString("access_token", null));
		assertEquals(HomeActivity.class.getName(), next(login).getComponent().getClassName());
		assertTrue(login.isFinishing());
	}

	@Test
	public void loginChecksItsFieldsRefusesAWrongPasswordAndNeedsANetworkToSignInElsewhere() {
		LoginActivity login = start(LoginActivity.class, new Intent().putExtra("source", 1));
		click(login, R.id.forget_password);
		assertEquals("暂不支持此操作", toast());
		View nameClear = login.findViewById(R.id.name_clear);
		View passwordClear = login.findViewById(R.id.password_clear);
		assertEquals(View.GONE, nameClear.getVisibility());
		type(login, R.id.user_name, "demo");
		// A password of only spaces is refused with the missing-field toast.
		type(login, R.id.user_password, "  ");
		assertEquals(View.VISIBLE, nameClear.getVisibility());
		assertEquals(View.VISIBLE, passwordClear.getVisibility());
		click(login, R.id.login);
		assertEquals("请输入用户名或密码", toast());

		click(login, R.id.password_clear);
		assertEquals("", text(login, R.id.user_password));
		assertEquals(View.GONE, passwordClear.getVisibility());
		// A wrong password toasts, leaves the activity open and keeps the app logged out.
		type(login, R.id.user_password, "wrong");
		click(login, R.id.login);
		assertEquals("帐号或密码错误！", toast());
		assertFalse(HomeActivity.isLoggedIn);
		assertFalse(login.isFinishing());

		click(login, R.id.name_clear);
		assertEquals("", text(login, R.id.user_name));

		// With no active network, the app reports no connection for each third-party button.
		shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		for (int id : new int[] { R.id.sina, R.id.qq, R.id.weixin }) {
			// Without the reset, the previous iteration's toast would still be the latest and
			// could pass the check.
			ShadowToast.reset();
			click(login, id);
			assertEquals("网络未连接", toast());
		}
	}

	@Test
	public void weiboSignInStoresItsTokenAndGreetsTheUser() {
		LoginActivity login = start(LoginActivity.class);
		// The toast carries the uid the sign-in just stored, and the site itself stays logged out.
		click(login, R.id.sina);
		assertEquals("微博用户" + prefs("qiangmi_weibo").getString("uid", null), toast());
		assertFalse(HomeActivity.isLoggedIn);
	}

	@Test
	public void qqSignInStoresItsAuthorisationAndGreetsTheUser() {
		LoginActivity login = start(LoginActivity.class);
		click(login, R.id.qq);
		String openId = prefs("qiangmi_qq").getString("openid", null);
		// The greeting uses the last six characters of the stored openid; an openid shorter than
		// six characters would make substring throw.
		assertEquals("QQ用户" + openId.substring(openId.length() - 6) + "登陆成功", toast());
		assertFalse(HomeActivity.isLoggedIn);
	}

	@Test
	public void weChatSignInAsksForTheAppThenSendsTheAuthRequest() {
		LoginActivity login = start(LoginActivity.class);
		click(login, R.id.weixin);
		assertEquals("请先安装微信客户端", toast());

		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		shadowOf(login.getPackageManager()).installPackage(weChat);
		click(login, R.id.weixin);
		// The auth request is read from the application's queue of started activities; it is
		// addressed to the WeChat package and carries the userinfo scope and the login state
		// string.
		Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.tencent.mm", request.getPackage());
		assertEquals("snsapi_userinfo", request.getStringExtra("scope"));
		assertEquals("wechat_sdk_login", request.getStringExtra("state"));
	}

	@Test
	public void moreTabHeaderAsksToLogInThenShowsTheUserAndOpensTheAccountPage() {
		// The controller keeps one HomeActivity alive across the login, so the same header can be
		// checked before and after.
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity home = tapMenu(controller.get(), 3);
		assertEquals("请登录", text(home, R.id.nametv));
		click(home, R.id.name);
		controller.pause();
		LoginActivity login = follow(next(home), LoginActivity.class);
		type(login, R.id.user_name, "demo");
		type(login, R.id.user_password, "demo2015");
		click(login, R.id.login);
		// Opened from another screen, a successful login starts nothing, unlike the test that
		// entered from tab 2.
		assertNull(next(login));
		controller.resume();
		settle();
		// The name and id come from the demo account the stub is seeded with.
		assertEquals("演示用户", text(home, R.id.nametv));
		assertEquals("ID:1001", text(home, R.id.idtv));
		click(home, R.id.name);
		assertEquals(AccountActivity.class.getName(), next(home).getComponent().getClassName());
	}

	@Test
	public void moreTabHeaderLogsOutWhenTheSessionIsRefused() {
		login("demo", "demo2015");
		HomeActivity home = tab(3);
		// Replaces the stored token with one the stub refuses, so the header's check fails.
		prefs("qiangmi_account").edit().putString("access_token", "unknown").commit();
		click(home, R.id.name);
		assertEquals("登陆失效", toast());
		// After the refusal, the header shows the logged-out prompt, the id is blank and no screen
		// is started.
		assertEquals("请登陆", text(home, R.id.nametv));
		assertEquals("", text(home, R.id.idtv));
		assertFalse(HomeActivity.isLoggedIn);
		assertNull(next(home));
	}

	@Test
	public void changePasswordSavesTheNewOneOnTheServer() {
		// Reaches the change screen through the account page's row, which also logs in as demo.
		ChangePasswordActivity change = follow(next(clickRow(accountPage(), R.id.account_change_password)),
				ChangePasswordActivity.class);
		type(change, R.id.old_password, "demo2015");
		type(change, R.id.new_password, "demo2016");
		type(change, R.id.new_password_agian, "demo2016");
		click(change, R.id.save);
		assertEquals("修改密码成功", toast());
		assertTrue(change.isFinishing());

		// The stub keeps the new password for the rest of the test, so the old one is now refused.
		login("demo", "demo2015");
		assertEquals("帐号或密码错误！", toast());
		login("demo", "demo2016");
		assertTrue(HomeActivity.isLoggedIn);
	}

	private static Activity clickRow(Activity activity, int id) {
		click(activity, id);
		return activity;
	}

	@Test
	public void changePasswordChecksItsFieldsInOrderAndShowsTheServersRefusal() {
		login("demo", "demo2015");
		ChangePasswordActivity change = start(ChangePasswordActivity.class);
		// Each row gives the old password, the new one, the repeat and the expected toast, and
		// passes every check before the one it fails, so the table fixes the order of the checks.
		// Example: "abc" twice matches, then fails the six-character minimum.
		String[][] cases = {
				{ "", "", "", "请输入旧密码" },
				{ "demo2015", "", "", "请输入新密码" },
				{ "demo2015", "abcdef", "", "请再次输入新密码" },
				{ "demo2015", "abcdef", "abcdeg", "新密码两次输入不一致" },
				{ "demo2015", "abc", "abc", "新密码长度不能少于六位数" },
				{ "demo2015", "123456", "123456", "新密码过于简单，请重新输入" },
				{ "demo2015", "123456789", "123456789", "新密码过于简单，请重新输入" },
				{ "wrong", "abcdef", "abcdef", "旧密码错误" } };
		for (String[] c : cases) {
			type(change, R.id.old_password, c[0]);
			type(change, R.id.new_password, c[1]);
			type(change, R.id.new_password_agian, c[2]);
			click(change, R.id.save);
			assertEquals(c[3], toast());
		}
		// No row is accepted, so the screen is still open.
		assertFalse(change.isFinishing());
	}

	@Test
	public void recoverPasswordChecksThePhoneAndGoesOnToSetANewPassword() {
		ForgetPasswordActivity forget = follow(next(clickRow(accountPage(), R.id.account_get_password)),
				ForgetPasswordActivity.class);
		// The steps hit different checks in turn: an empty phone, a number getcode rejects, a
		// missing code, then the wrong number again once the code is filled.
		click(forget, R.id.next);
		assertEquals("请输入手机号码", toast());
		type(forget, R.id.phone_num, "12345");
		click(forget, R.id.getcode);
		assertEquals("请输入正确的手机号码", toast());
		click(forget, R.id.next);
		assertEquals("请输入验证码", toast());
		type(forget, R.id.identify_code, "1234");
		click(forget, R.id.next);
		assertEquals("请输入正确的手机号码", toast());
		assertNull(next(forget));

		// An accepted number lets next open the new-password screen.
		type(forget, R.id.phone_num, "13800000000");
		click(forget, R.id.getcode);
		assertEquals("手机号码正确", toast());
		click(forget, R.id.next);
		assertEquals(SettingPasswordActivity.class.getName(), next(forget).getComponent().getClassName());
	}

	@Test
	public void setNewPasswordChecksItsFieldsInOrder() {
		SettingPasswordActivity setting = start(SettingPasswordActivity.class);
		// The same order as the change-password checks, without the old-password step.
		String[][] cases = {
				{ "", "", "请输入新密码" },
				{ "abcdef", "", "请再次输入新密码" },
				{ "abcdef", "abcdeg", "新密码两次输入不一致" },
				{ "abc", "abc", "新密码长度不能少于六位数" },
				{ "123456", "123456", "新密码过于简单，请重新输入" } };
		for (String[] c : cases) {
			type(setting, R.id.new_password, c[0]);
			type(setting, R.id.new_password_agian, c[1]);
			click(setting, R.id.save);
			assertEquals(c[2], toast());
		}
	}

	@Test
	public void logoutClearsTheAccountAndOpensLogin() {
		AccountActivity account = accountPage();
		click(account, R.id.exit);
		// Logout empties the account store, the static login flag and the cached user name, which
		// becomes "" instead of the null that loggedOut set.
		assertNull(prefs("qiangmi_account").getString("access_token", null));
		assertFalse(HomeActivity.isLoggedIn);
		assertEquals("", MoreFragment.userName);
		assertEquals(LoginActivity.class.getName(), next(account).getComponent().getClassName());
		assertTrue(account.isFinishing());
	}

	@Test
	public void registerGoesOnToItsSecondPage() {
		RegisterActivity register = start(RegisterActivity.class);
		// The visible texts of the first page must include 注册.
		assertTrue(texts(register.getWindow().getDecorView()).contains("注册"));
		click(register, R.id.submit);
		RegisterSaveActivity save = follow(next(register), RegisterSaveActivity.class);
		click(save, R.id.save);
		assertNull(next(save));
	}
}
