/*
 * Robolectric tests for the 更多 tab and the screens it opens: the question list, the ask form,
 * question detail with follow-ups, feedback, store rating, About, the user notice, and the update
 * check and download. Each test drives real activities through the inherited helpers, then checks
 * the rendered texts, toasts, started intents, dialogs and notifications. The tests share state
 * through two preference files: the "homeVerison" flag that suppresses Home's silent update check,
 * and the "qiangmi_account" access token. They make the server unreachable by setting the
 * http.proxyPort system property to 1 and always restore it in a finally block. They make the
 * installed build current by raising the package versionCode to 2.
 */
package com.norlanex.qiangmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlanex.qiangmi.activitys.AboutUsActivity;
import com.norlanex.qiangmi.activitys.HomeActivity;
import com.norlanex.qiangmi.activitys.LoginActivity;
import com.norlanex.qiangmi.activitys.MoreAskActivity;
import com.norlanex.qiangmi.activitys.MoreAskDetailActivity;
import com.norlanex.qiangmi.activitys.MoreAskListActivity;
import com.norlanex.qiangmi.activitys.MoreFreeBackActivity;
import com.norlanex.qiangmi.activitys.WebActivity;
import com.norlanex.qiangmi.service.DownloadService;
import com.norlanex.qiangmi.utils.AppStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.zip.ZipFile;

/** The 更多 tab: questions, feedback, rating, about, user notice and updates. */
public class MoreTest extends AppTest {

	/**
	 * Gives every test the Robolectric application, the source of preferences, the package manager
	 * and the application-level shadows.
	 */
	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Home, with the silent update check already answered unless asked for, on its 更多 tab. */
	private static HomeActivity moreTab() {
		// commit() writes synchronously, so the flag is stored before Home starts and reads it;
		// tapMenu index 3 is the fourth menu entry.
		app().getSharedPreferences("homeVerison", Context.MODE_PRIVATE).edit().putBoolean("version", true).commit();
		return tapMenu(start(HomeActivity.class), 3);
	}

	/** The rows of the question list, one line of texts each. */
	private static String rows(MoreAskListActivity asks) {
		// Each position gets a fresh row view from getView with no recycled view, so rows outside
		// the visible area are read too.
		ListView list = list(asks.getWindow().getDecorView());
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Runs of newlines collapse to one space, so a row "竞价问题\n已回复\n出价后能撤回吗？" becomes "竞价问题
			// 已回复 出价后能撤回吗？"; callers count rows with split("\n"), which drops the trailing empty
			// piece.
			out.append(texts(list.getAdapter().getView(i, null, list)).trim().replaceAll("\n+", " ")).append('\n');
		}
		return out.toString();
	}

	private static String screen(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	private static String repeat(String s, int n) {
		// An n-length char array holds n NUL characters, and each is replaced by s; repeat("长",
		// 141) gives 141 copies, and n = 0 gives an empty string.
		return new String(new char[n]).replace("\0", s);
	}

	@Test
	public void questionListShowsMyQuestionsARowOpensItsDetailAndTheTitleButtonTheForm() {
		login("demo", "demo2015");
		HomeActivity home = moreTab();
		click(home, R.id.ask);
		MoreAskListActivity asks = start(MoreAskListActivity.class, next(home));
		// The trailing "date time" stamp of each row is swapped for "*" by the regex, so the
		// expected text does not depend on when the data was made.
		assertEquals("竞价问题 已回复 出价后能撤回吗？ *\n预订问题 未回复 预订失败退款多久到账？ *\n付款问题 已回复 汇款充值未到账 *\n",
				rows(asks).replaceAll("\\d{4}-\\d\\d-\\d\\d \\S+\n", "*\n"));

		ListView list = list(asks.getWindow().getDecorView());
		// Position 1 is the second row, 预订问题, whose intent must carry id "303".
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent detail = next(asks);
		assertEquals(MoreAskDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("303", detail.getStringExtra("id"));
		// right_btn_tv is the title bar button; here it opens the ask form.
		click(asks, R.id.right_btn_tv);
		assertEquals(MoreAskActivity.class.getName(), next(asks).getComponent().getClassName());
	}

	@Test
	public void questionListLoadsTwentyAtATimeAndTheNextPageAtItsEnd() {
		login("xiaoqian", "xq2015");
		MoreFreeBackActivity feedback = start(MoreFreeBackActivity.class);
		// Twenty-one submissions give this account more questions than fit on one page of twenty.
		for (int i = 1; i <= 21; i++) {
			type(feedback, R.id.content, "意见" + i);
			click(feedback, R.id.right_btn_tv);
		}
		MoreAskListActivity asks = start(MoreAskListActivity.class);
		assertEquals(20, rows(asks).split("\n").length);
		// Selecting index 19, the last loaded row, reaches the end of the list and triggers the
		// next page.
		list(asks).setSelection(19);
		// Counting distinct rows waits for the new page; the raw count that follows then proves no
		// row was appended twice.
		until(() -> new HashSet<>(Arrays.asList(rows(asks).split("\n"))).size() == 21);
		assertEquals(21, rows(asks).split("\n").length);
	}

	@Test
	public void questionListAsksForLoginWhenExpiredReloadsAfterItAndSaysFailedWhenEmpty() {
		login("demo", "demo2015");
		// An unknown token makes the server treat the session as expired.
		app().getSharedPreferences("qiangmi_account", Context.MODE_PRIVATE).edit().putString("access_token", "gone").commit();
		MoreAskListActivity asks = start(MoreAskListActivity.class);
		assertTrue(screen(asks).contains("登陆失效,请重新登陆"));
		// The message panel of the list's EmptyView (id 1) takes the tap.
		((ViewGroup) asks.findViewById(1)).getChildAt(0).performClick();
		loginAsked(asks);
		login("demo", "demo2015");
		// After the new login the list reloads by itself and shows all three of demo's questions.
		settle();
		assertEquals(3, list(asks.getWindow().getDecorView()).getAdapter().getCount());

		login("xiaoqian", "xq2015");
		// xiaoqian has no questions in this fresh test, so the empty result is reported as a
		// failure message.
		asks = start(MoreAskListActivity.class);
		assertTrue(screen(asks).contains("获取数据失败,请稍后再试！"));
	}

	@Test
	public void askFormTakesItsTypesFromTheServerAndPostsTheQuestion() {
		login("demo", "demo2015");
		MoreAskActivity ask = start(MoreAskActivity.class);
		click(ask, R.id.showpop);
		PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// The popup lists the question types in the server's order.
		assertEquals("其他问题\n付款问题\n预订问题\n竞价问题\n注册问题\n域名管理\n", texts(popup.getContentView()));
		// Picking a type closes the popup and writes its label onto the showpop button.
		popup.getContentView().findViewById(R.id.bidding).performClick();
		assertFalse(popup.isShowing());
		assertEquals("竞价问题", ((TextView) ask.findViewById(R.id.showpop)).getText().toString());

		type(ask, R.id.title, "保证金何时退还");
		type(ask, R.id.domain, "huoche.com");
		type(ask, R.id.content, "竞价结束后保证金多久退还？");
		click(ask, R.id.right_btn_tv);
		assertEquals("提交成功", toast());
		assertTrue(ask.isFinishing());
		MoreAskListActivity asks = start(MoreAskListActivity.class);
		// The new question comes first and is not yet answered.
		assertTrue(rows(asks).startsWith("竞价问题 未回复 保证金何时退还 "));
	}

	@Test
	public void askFormChecksTitleContentAndLengthAndReportsARefusal() {
		login("demo", "demo2015");
		MoreAskActivity ask = start(MoreAskActivity.class);
		// Validation runs in order: the title is checked first, then the content.
		click(ask, R.id.right_btn_tv);
		assertEquals("请输入标题", toast());
		type(ask, R.id.title, "标题");
		click(ask, R.id.right_btn_tv);
		assertEquals("请输入内容", toast());
		// Typing 141 characters raises the limit toast and cuts the text to 140, which the counter
		// shows as "140/140".
		type(ask, R.id.content, repeat("长", 141));
		assertEquals("输入超过限制", toast());
		assertEquals(140, ((EditText) ask.findViewById(R.id.content)).getText().length());
		assertEquals("140/140", ((TextView) ask.findViewById(R.id.limit)).getText().toString());

		// Invalidating the token after the form is filled makes the server refuse the post, so the
		// form stays open.
		app().getSharedPreferences("qiangmi_account", Context.MODE_PRIVATE).edit().putString("access_token", "gone").commit();
		click(ask, R.id.right_btn_tv);
		assertEquals("提交失败", toast());
		assertFalse(ask.isFinishing());
	}

	@Test
	public void detailShowsQuestionsAndRepliesAndAFollowUpIsSentAndAppended() {
		login("demo", "demo2015");
		MoreAskDetailActivity detail = start(MoreAskDetailActivity.class, new Intent().putExtra("id", "301"));
		String shown = screen(detail);
		// The screen text is passed as the failure message so a mismatch shows what was rendered.
		assertTrue(shown, shown.contains("问:出价后能撤回吗？\n我在 huoche.com 上出价了，想撤回，可以吗？\n"));
		assertTrue(shown, shown.contains("客服8\n"));
		assertTrue(shown, shown.contains("答:您好，竞价出价后不能撤回，请谨慎出价。\n"));
		assertTrue(shown, shown.contains("问:追问\n那保证金什么时候解冻？\n"));

		// The detail's title button opens the feedback form reused as a follow-up, with its own
		// title and hint.
		click(detail, R.id.right_btn_tv);
		Intent form = next(detail);
		assertEquals(MoreFreeBackActivity.class.getName(), form.getComponent().getClassName());
		MoreFreeBackActivity again = start(MoreFreeBackActivity.class, form);
		assertTrue(screen(again).startsWith("继续提问\n确定\n"));
		assertEquals("请输入问题描述", ((EditText) again.findViewById(R.id.content)).getHint().toString());
		click(again, R.id.right_btn_tv);
		assertEquals("请输入描述内容", toast());
		type(again, R.id.content, "解冻要几天？");
		click(again, R.id.right_btn_tv);
		assertEquals("提交成功", toast());
		assertTrue(again.isFinishing());
		// Hands the form's result code and intent back to the detail, as if the form had been
		// started for a result.
		shadowOf(detail).receiveResult(form, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
		assertTrue(screen(detail).contains("问:追问\n那保证金什么时候解冻？\n"));
		// The follow-up is appended at the end as unanswered, and the earlier thread stays in
		// place.
		assertTrue(screen(detail), screen(detail).endsWith("未回复\n问:解冻要几天？\n"));

		// A fresh detail reload shows the follow-up under 追问, so it was stored on the server.
		detail = start(MoreAskDetailActivity.class, new Intent().putExtra("id", "301"));
		assertTrue(screen(detail).contains("问:追问\n解冻要几天？\n"));
	}

	@Test
	public void aFollowUpAfterAFailedDetailLoadIsStillAppended() {
		login("demo", "demo2015");
		MoreAskDetailActivity detail;
		// Port 1 makes the detail load fail; the finally block restores the test server so the
		// follow-up itself can be sent.
		System.setProperty("http.proxyPort", "1");
		try {
			detail = start(MoreAskDetailActivity.class, new Intent().putExtra("id", "301"));
		} finally {
			System.setProperty("http.proxyPort", String.valueOf(server.port()));
		}
		click(detail, R.id.right_btn_tv);
		Intent form = next(detail);
		MoreFreeBackActivity again = start(MoreFreeBackActivity.class, form);
		type(again, R.id.content, "解冻要几天？");
		click(again, R.id.right_btn_tv);
		shadowOf(detail).receiveResult(form, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
		assertTrue(screen(detail), screen(detail).endsWith("未回复\n问:解冻要几天？\n"));
	}

	@Test
	public void feedbackIsCheckedAndSentWithItsFirstFifteenCharactersAsTitle() {
		login("demo", "demo2015");
		HomeActivity home = moreTab();
		click(home, R.id.fankuai);
		MoreFreeBackActivity feedback = start(MoreFreeBackActivity.class, next(home));
		assertTrue(screen(feedback).startsWith("建议反馈\n提交\n"));
		click(feedback, R.id.right_btn_tv);
		assertEquals("请输入您的宝贵意见", toast());
		type(feedback, R.id.content, repeat("好", 141));
		assertEquals("输入超过限制", toast());
		assertEquals("140/140", ((TextView) feedback.findViewById(R.id.limit)).getText().toString());
		type(feedback, R.id.content, "希望增加域名到期提醒的短信通知功能");
		click(feedback, R.id.right_btn_tv);
		assertEquals("提交成功", toast());
		assertTrue(feedback.isFinishing());
		// The title is the first fifteen characters, 希望增加域名到期提醒的短信通知, which drops the last two,
		// 功能.
		assertTrue(rows(start(MoreAskListActivity.class)).startsWith("建议反馈 未回复 希望增加域名到期提醒的短信通知 "));
	}

	@Test
	public void questionsAndFeedbackAskForLoginFirst() {
		// No login is done here, so both entries redirect to LoginActivity.
		HomeActivity home = moreTab();
		click(home, R.id.ask);
		assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
		click(home, R.id.fankuai);
		assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
	}

	@Test
	public void ratingOpensTheMarketOrSaysNoneIsInstalled() {
		HomeActivity home = moreTab();
		// Nothing resolves the market intent yet, so the tap only toasts and starts no activity.
		click(home, R.id.pingfen);
		assertEquals("您手机上未安装应用市场！", toast());
		assertNull(next(home));

		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=com.norlanex.qiangmi"));
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "market.app";
		info.activityInfo.name = "market.app.Search";
		// Registering a resolver for exactly this market search intent lets the second tap find a
		// handler and start it.
		shadowOf(app().getPackageManager()).addResolveInfoForIntent(market, info);
		click(home, R.id.pingfen);
		Intent opened = next(home);
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("market://search?q=com.norlanex.qiangmi", opened.getDataString());
	}

	@Test
	public void aboutShowsTheNewVersionAndOpensTheWebsiteAndTheDialer() throws Exception {
		HomeActivity home = moreTab();
		click(home, R.id.about);
		AboutUsActivity about = start(AboutUsActivity.class, next(home));
		TextView version = (TextView) about.findViewById(R.id.version);
		assertEquals("有新版本", version.getText().toString());
		// A newer server version is shown in red.
		assertEquals(Color.RED, version.getCurrentTextColor());
		click(about, R.id.wangzhan);
		Intent web = next(about);
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("www.domain-auction.example", web.getStringExtra("url"));
		click(about, R.id.phone);
		Intent dial = next(about);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:400-000-0000", dial.getDataString());

		// Raising the installed versionCode to 2 makes the app current, so the label shows the
		// plain version text.
		shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 2;
		about = start(AboutUsActivity.class);
		assertEquals("1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());

		// An HTML page in place of JSON also leaves the plain version text.
		answerAll("<html><body>sign in</body></html>");
		about = start(AboutUsActivity.class);
		assertEquals("1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
	}

	@Test
	public void userNoticeOpensTheBundledPage() throws Exception {
		HomeActivity home = moreTab();
		click(home, R.id.xuzhi);
		WebActivity web = start(WebActivity.class, next(home));
		assertEquals("file:///android_asset/UserInstruction.html",
				shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
		assertTrue(screen(web).startsWith("用户须知\n"));
		// open throws if the bundled page is missing, so the test also checks that it is packaged.
		app().getAssets().open("UserInstruction.html").close();
	}

	private static AlertDialog dialog() {
		// Returns the most recent AlertDialog, even one already dismissed, or null when none was
		// ever shown.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void checkShowsTheUpdateDialogWhenNewerElseSaysLatestOrFailed() throws Exception {
		HomeActivity home = moreTab();
		click(home, R.id.check);
		AlertDialog update = dialog();
		assertTrue(update.isShowing());
		assertTrue(texts(update.getWindow().getDecorView()).contains("有新版本可以下载，是否现在更新？"));
		update.findViewById(R.id.update_cancel).performClick();
		assertFalse(update.isShowing());

		shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 2;
		click(home, R.id.check);
		assertEquals("当前是最新版本", toast());
		// The latest dialog is still the cancelled one, so a new update dialog would make this
		// fail.
		assertFalse(dialog().isShowing());

		// The network is down: nothing answers at the proxy.
		System.setProperty("http.proxyPort", "1");
		try {
			click(home, R.id.check);
		} finally {
			System.setProperty("http.proxyPort", String.valueOf(server.port()));
		}
		assertEquals("更新失败", toast());
		assertFalse(dialog().isShowing());

		// A non-JSON reply is reported the same way as a network failure.
		answerAll("<html><body>sign in</body></html>");
		click(home, R.id.check);
		assertEquals("更新失败", toast());
	}

	/** Starts Home and moves past its 2 s delay before the silent update check. */
	private static void startHomeAndWait() {
		start(HomeActivity.class);
		// settle() runs the work left over after the main looper has been moved forward.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
		settle();
	}

	@Test
	public void homeChecksSilentlyAfterTwoSecondsUntilLaterIsChosen() throws Exception {
		// With an HTML reply the silent check fails quietly and shows no dialog.
		answerAll("<html><body>sign in</body></html>");
		startHomeAndWait();
		assertNull(dialog());
		System.setProperty("http.proxyPort", String.valueOf(server.port()));

		HomeActivity home = start(HomeActivity.class);
		// Right after start there is no dialog, because the check waits for its delay.
		assertNull(dialog());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
		settle();
		// Choosing update starts the download service with the new version's name.
		dialog().findViewById(R.id.update_app).performClick();
		assertFalse(dialog().isShowing());
		assertEquals("qiangmi_2.0", shadowOf(home).getNextStartedService().getStringExtra("name"));

		startHomeAndWait();
		AlertDialog update = dialog();
		assertTrue(update.isShowing());
		update.findViewById(R.id.update_cancel).performClick();
		assertFalse(update.isShowing());
		// Cancelling the silent dialog stores the "version" flag, which Home reads on later
		// starts.
		assertTrue(app().getSharedPreferences("homeVerison", Context.MODE_PRIVATE).getBoolean("version", false));

		startHomeAndWait();
		// The latest dialog is still the cancelled one, so the third start showed nothing.
		assertEquals(update, dialog());
	}

	@Test
	public void updateDownloadsTheApkWithItsProgressAndDropsItWhenTheSignatureDiffers() throws Exception {
		HomeActivity home = moreTab();
		click(home, R.id.check);
		dialog().findViewById(R.id.update_app).performClick();
		// Choosing update from the manual check clears the flag again.
		assertFalse(app().getSharedPreferences("homeVerison", Context.MODE_PRIVATE).getBoolean("version", true));
		Intent intent = shadowOf(app()).getNextStartedService();
		assertEquals(DownloadService.class.getName(), intent.getComponent().getClassName());
		assertEquals("qiangmi_2.0", intent.getStringExtra("name"));

		// Builds and starts the download service directly from the captured intent.
		DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1).get();
		NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(notifications).getNotification(0);
		File apk = new File(AppStorage.getInstance().getFileDir(), "qiangmi_2.0.apk");
		// Polls up to 1500 × 20 ms, 30 seconds, until the download posts work to the main looper.
		for (int i = 0; i < 1500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(20);
		}
		assertTrue(apk.length() > 0);
		// ZipFile throws unless the file is a complete archive, which checks that the whole apk
		// was saved.
		new ZipFile(apk).close();
		// The notification's RemoteViews are inflated into a throwaway layout so their texts can
		// be read; the progress must be at least 1%.
		String shown = texts(notification.contentView.apply(app(), new LinearLayout(app())));
		assertTrue(shown, shown.matches("星选新版正在下载\n[1-9]\\d*%\n"));

		// Running the posted work makes the service compare signatures; since they differ, the apk
		// is deleted, the notification cleared, the service stopped, and no installer started.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(apk.exists());
		assertNull(shadowOf(notifications).getNotification(0));
		assertTrue(shadowOf(service).isStoppedBySelf());
		assertNull(shadowOf(app()).getNextStartedActivity());
	}

}
