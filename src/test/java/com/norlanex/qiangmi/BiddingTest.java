/*
 * Robolectric tests of the domain auction screens: the auction list with its paging, sort columns,
 * search popup and network-error panel, and the auction detail with its price polling, step row,
 * bid confirmation, follow, history and rules rows. Each test starts an activity with AppTest's
 * helpers and drives it with clicks, list selections, editor actions and main-looper time. It then
 * checks row texts, toasts, popups, drawables and the intent the screen starts next. A login made
 * by login() carries over to screens already open, so a test can tap the same detail before and
 * after logging in. The private helpers only read views or wrap a repeated tap, and keep no state
 * between tests.
 */
package com.norlanex.qiangmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlanex.qiangmi.activitys.BiddingDetaiActivity;
import com.norlanex.qiangmi.activitys.BiddingHostoryActivity;
import com.norlanex.qiangmi.activitys.DomainBiddingActivity;
import com.norlanex.qiangmi.activitys.FreezeBailActivity;
import com.norlanex.qiangmi.activitys.HomeActivity;
import com.norlanex.qiangmi.activitys.LoginActivity;
import com.norlanex.qiangmi.activitys.WebActivity;
import com.norlanex.qiangmi.definedview.DomainBiddingListView;

import org.junit.Test;

import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Shares AppTest's server, login and activity helpers, so every test here talks to the same
 * scripted auction data.
 */
public class BiddingTest extends AppTest {

	/** The domains of the rows on screen, top first. */
	private static String names(ListView list) {
		// Only the children attached to the list are read, so rows scrolled off screen are left
		// out; three visible rows a, b, c give "a b c".
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			out.append(((TextView) list.getChildAt(i).findViewById(R.id.domain_order_name)).getText()).append(' ');
		}
		return out.toString().trim();
	}

	private static int arrow(Activity activity, int column) {
		// Index 2 of the compound drawables is the right-hand one, where the sort arrow sits; the
		// shadow reports the resource it was made from, so tests can compare it with R.drawable
		// ids.
		return shadowOf(((TextView) activity.findViewById(column)).getCompoundDrawables()[2]).getCreatedFromResId();
	}

	private static String screen(Activity activity) {
		// Collects every text in the window, one per line, so a check can match "600元\n" without
		// hitting a longer price.
		return texts(activity.getWindow().getDecorView());
	}

	/** Taps 确定 in the detail's confirm popup. */
	private static void confirm() {
		// Uses the popup most recently shown, so it must follow the tap that opened the confirm
		// dialog; settle lets the resulting toast or next popup appear before the caller checks
		// it.
		popup().getContentView().findViewById(R.id.sure).performClick();
		settle();
	}

	private static BiddingDetaiActivity detail(String id) {
		// The detail loads the auction named by the "id" extra, the same extra the list and
		// history rows are checked to send.
		return start(BiddingDetaiActivity.class, new Intent().putExtra("id", id));
	}

	private static EditText price(Activity detail) {
		return (EditText) detail.findViewById(R.id.mymaxprice);
	}

	/** Lets the detail's 10 s price polling come due. */
	private static void waitForPolling() {
		// Advancing the main looper's clock by 10 s runs every runnable that falls due in that
		// window, including the detail's next reload.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		settle();
	}

	@Test
	public void listOpensFromHomePagesAlsoAfterASortAndOpensTheTappedAuction() {
		HomeActivity home = start(HomeActivity.class);
		click(home, R.id.jingjia);
		DomainBiddingActivity activity = start(DomainBiddingActivity.class, next(home));
		ListView list = list(activity);
		// The first page holds 20 auctions, listed in the server's default order.
		assertEquals(20, list.getCount());
		assertTrue(names(list).startsWith("woaini.com.cn qiangmi.com huoche.com"));

		// Selecting the last row of the first page makes the list ask for the next page; the count
		// then grows to 21 and the end-of-data footer text shows.
		list.setSelection(19);
		settle();
		assertEquals(21, list.getCount());
		assertTrue(screen(activity).contains("没有更多数据了"));
		// After a re-sort by domain name, reaching the end again still yields 21, so the sort's
		// reload and the paging do not stack rows.
		click(activity, R.id.domainName);
		list.setSelection(19);
		settle();
		assertEquals(21, list.getCount());

		int last = list.getLastVisiblePosition();
		// Subtracting the first visible position turns an adapter position into a child index;
		// with rows 14 to 20 on screen, position 20 is child 6.
		list.performItemClick(list.getChildAt(last - list.getFirstVisiblePosition()), last, 0);
		Intent intent = next(activity);
		assertEquals(BiddingDetaiActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("2004", intent.getStringExtra("id")); // 88168.cn, last by domain name
	}

	@Test
	public void listShowsTheNetworkErrorPanelAndReloadsFromIt() throws Exception {
		// The current proxy port is kept so it can be put back, whatever the start does.
		String port = System.getProperty("http.proxyPort");
		// Binding to port 0 picks a free port; closing the socket leaves nothing listening there,
		// so every request through that proxy is refused.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		DomainBiddingActivity activity;
		try {
			activity = start(DomainBiddingActivity.class);
		} finally {
			// Restored in finally, so the reload tapped below reaches the server again.
			System.setProperty("http.proxyPort", port);
		}
		// Id 1 is the root the app gives its empty/error panel.
		View panel = activity.findViewById(1); // EmptyView's root
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertTrue(texts(panel).contains("网络连接失败,请稍后再试"));

		((ViewGroup) panel).getChildAt(0).performClick();
		settle();
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(20, list(activity).getCount());
	}

	@Test
	public void sortColumnsFlipTheOrderAndTheirArrows() {
		DomainBiddingActivity activity = start(DomainBiddingActivity.class);
		// A first tap on a column sorts it descending and shows the blue down arrow; a second tap
		// on the same column flips it to ascending with the blue up arrow.
		click(activity, R.id.domainName);
		assertTrue(names(list(activity)).startsWith("zhaopin.org yinyue.com xiaoshuo.net"));
		assertEquals(R.drawable.icon_arrow_blue_down, arrow(activity, R.id.domainName));

		click(activity, R.id.domainName);
		assertTrue(names(list(activity)).startsWith("88168.cn bami.net caipiao.net"));
		assertEquals(R.drawable.icon_arrow_blue_top, arrow(activity, R.id.domainName));

		// Choosing another column sorts by it descending and greys the arrow of the column left
		// behind, keeping that arrow's direction.
		click(activity, R.id.domainPrice);
		assertTrue(names(list(activity)).startsWith("shouji.com fangchan.com 88168.cn"));
		assertEquals(R.drawable.icon_arrow_blue_down, arrow(activity, R.id.domainPrice));
		assertEquals(R.drawable.icon_arrow_gary_top, arrow(activity, R.id.domainName));

		click(activity, R.id.domainTime);
		assertTrue(names(list(activity)).startsWith("dianying.cn shouji.com caipiao.net"));
		assertEquals(R.drawable.icon_arrow_gray_down, arrow(activity, R.id.domainPrice));
	}

	@Test
	public void searchPopupFiltersByKeywordAndAsksForOneWhenEmpty() {
		DomainBiddingActivity activity = start(DomainBiddingActivity.class);
		click(activity, R.id.right_iv);
		PopupWindow popup = popup();
		assertTrue(popup.isShowing());
		EditText input = (EditText) popup.getContentView().findViewById(R.id.search_input_et);
		// An empty keyword only toasts; the popup stays and the list keeps its 20 rows.
		popup.getContentView().findViewById(R.id.search).performClick();
		assertEquals("请输入关键字", toast());
		assertEquals(20, list(activity).getCount());

		// The keyword matches anywhere in the name, so "che" finds both huoche.com and qiche.org.
		input.setText("che");
		popup.getContentView().findViewById(R.id.search).performClick();
		settle();
		assertFalse(popup.isShowing());
		assertEquals("huoche.com qiche.org", names(list(activity)));

		click(activity, R.id.right_iv);
		input.setText("bami");
		// The keyboard's search action runs the same search as the button.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		settle();
		assertEquals("bami.net", names(list(activity)));

		click(activity, R.id.right_iv);
		// A keyword with no match empties the list and shows the no-records text in the same panel
		// that shows network errors.
		input.setText("zzzq");
		popup.getContentView().findViewById(R.id.search).performClick();
		settle();
		assertEquals(0, list(activity).getCount());
		assertTrue(texts(activity.findViewById(1)).contains("没有域名记录,请稍后再试！"));
	}

	@Test
	public void detailShowsTheAuctionReloadsEveryTenSecondsAndOnRefresh() {
		// Auction 2003 is priced in dollars: the bid field starts at 55, the current 50 dollars
		// plus one 5-dollar step, and the converted yuan amount shows beside it.
		BiddingDetaiActivity dollar = detail("2003");
		String shown = screen(dollar);
		for (String text : new String[] {"bami.net", "CVCV 四字母 .net，海外平台美元竞价。", "310元(50美元)", "竞价中",
				"您的出价：0", "竞价平台：NameBay", "抢米网预定人数：3人", "冻结保证金：500元", "加价幅度：31元(5美元)", "(≈342)元"}) {
			assertTrue(text, shown.contains(text));
		}
		assertEquals("55", price(dollar).getText().toString());
		assertEquals(View.VISIBLE, dollar.findViewById(R.id.meiyuan).getVisibility());
		assertEquals(View.GONE, dollar.findViewById(R.id.chuangru).getVisibility());
		assertEquals("关注", ((TextView) dollar.findViewById(R.id.focus)).getText().toString());

		// A value typed without touching the field is overwritten by the next poll and by a
		// refresh, both putting back the suggested 55.
		price(dollar).setText("70");
		waitForPolling();
		assertEquals("55", price(dollar).getText().toString());
		price(dollar).setText("80");
		click(dollar, R.id.shuaxin);
		assertEquals("55", price(dollar).getText().toString());

		// The deposit row opens FreezeBailActivity, which is followed and checked for its title.
		click(dollar, R.id.baozhengjin);
		assertTrue(screen(follow(next(dollar), FreezeBailActivity.class)).contains("冻结保证金"));

		BiddingDetaiActivity yuan = detail("2016");
		// Auction 2016 is priced in yuan, so the dollar line stays hidden and the field starts 50
		// above the 900 price.
		assertTrue(screen(yuan).contains("900元\n"));
		assertEquals("950", price(yuan).getText().toString());
		assertEquals(View.GONE, yuan.findViewById(R.id.meiyuan).getVisibility());
		TextView intro = (TextView) yuan.findViewById(R.id.domain_introduce);
		assertEquals("双拼“音乐”，适合在线音乐、演出票务与乐器商城。\n注册年限长，已有稳定的自然流量。", intro.getText().toString());
		// The introduction starts collapsed to one line; show_tv toggles it between one line and
		// unlimited lines.
		assertEquals(1, intro.getMaxLines());
		click(yuan, R.id.show_tv);
		assertEquals(Integer.MAX_VALUE, intro.getMaxLines());
		click(yuan, R.id.show_tv);
		assertEquals(1, intro.getMaxLines());
		// a reload checks the text again: it stays collapsed and the arrow still opens it
		click(yuan, R.id.shuaxin);
		assertEquals(1, intro.getMaxLines());
		click(yuan, R.id.show_tv);
		assertEquals(Integer.MAX_VALUE, intro.getMaxLines());
	}

	@Test
	public void auctionListViewShowsTheRowsItLoads() {
		// A fresh DomainBiddingListView is built on an open activity to check that the view loads
		// rows on its own, apart from the activity's list.
		Activity activity = start(DomainBiddingActivity.class);
		DomainBiddingListView view = new DomainBiddingListView(activity);
		activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
		view.refreshListView.startRefreshing(true, 0);
		// the refreshed row, then a page that the end of the list loads
		until(() -> names(list(view)).startsWith("刷新之后新增域名 YUMING.COM0 YUMING.COM1"));
	}

	@Test
	public void typingStopsThePollingAndTheStepRowAddsOneStep() {
		BiddingDetaiActivity detail = detail("2003");
		long now = SystemClock.uptimeMillis();
		// A touch-down on the field marks it as being edited by the user; from then on polling no
		// longer overwrites the typed price.
		price(detail).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		price(detail).setText("60");
		// The yuan estimate follows the typed dollar value as soon as the text changes.
		assertEquals("(≈373)元", ((TextView) detail.findViewById(R.id.money)).getText().toString());
		waitForPolling();
		assertEquals("60", price(detail).getText().toString());

		// The step row adds one 5-dollar step to the typed value: 60 becomes 65 and the estimate
		// updates with it.
		click(detail, R.id.jiajia);
		assertEquals("65", price(detail).getText().toString());
		assertEquals("(≈404)元", ((TextView) detail.findViewById(R.id.money)).getText().toString());

		// a cleared field or a lone dot has no price: the step row and the bid do nothing
		price(detail).setText("");
		// With an empty field there is no number to add a step to, so the field stays empty.
		click(detail, R.id.jiajia);
		assertEquals("", price(detail).getText().toString());
		login("demo", "demo2015");
		price(detail).setText(".");
		// A lone dot reaches the confirm popup, and confirming it closes the popup without any
		// visible error.
		click(detail, R.id.chujia);
		confirm();
		assertFalse(popup().isShowing());
	}

	@Test
	public void bidAsksToLogInThenConfirmsAndPlacesItOrOffersATopUp() {
		BiddingDetaiActivity detail = detail("2001");
		// Logged out, the bid button asks the user to log in instead of showing the confirm popup.
		click(detail, R.id.chujia);
		loginAsked(detail);

		login("demo", "demo2015");
		click(detail, R.id.chujia);
		assertTrue(popup().isShowing());
		// The confirm popup names the price in the field, 600 yuan for auction 2001.
		assertEquals("出价提示\n确认要出价600元吗\n取消\n确定\n", texts(popup().getContentView()));
		confirm();
		assertEquals("出价成功", toast());
		assertFalse(popup().isShowing());
		// The new price, the user's bid and the 领先 state show only after the next poll reloads the
		// auction.
		waitForPolling();
		assertTrue(screen(detail).contains("600元\n"));
		assertTrue(screen(detail).contains("您的出价：600"));
		assertTrue(screen(detail).contains("领先"));

		// This account's balance cannot cover the bid on 2002, so confirming leads to a second
		// popup offering a top-up.
		login("xiaoqian", "xq2015");
		detail = detail("2002");
		click(detail, R.id.chujia);
		confirm();
		assertTrue(popup().isShowing());
		assertEquals("余额不够\n马上去充值\n取消\n确定\n", texts(popup().getContentView()));
		// Confirming the top-up opens WebActivity on the payment page with its own title.
		confirm();
		Intent pay = next(detail);
		assertEquals(WebActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("http://pay.example/OnlinePay.html", pay.getStringExtra("url"));
		assertEquals("网上充值", pay.getStringExtra("title"));
	}

	@Test
	public void bidBelowTheStepIsRefusedAndAnEntryFeeIsAnnouncedOnce() {
		login("demo", "demo2015");
		BiddingDetaiActivity detail = detail("2015");
		// Auction 2015 charges a 50-yuan entry fee, so the bid button and a fee row say so.
		assertEquals("闯入出价", ((TextView) detail.findViewById(R.id.chujia)).getText().toString());
		assertTrue(screen(detail).contains("闯入费：50元　(得标与否都不退还闯入费)"));

		price(detail).setText("100");
		click(detail, R.id.chujia);
		// The entry-fee confirm popup adds a line saying the fee is not refunded.
		assertEquals("闯入出价提示\n确认要出价100元吗\n无论是否得标，闯入费50元不退还\n取消\n确定\n",
				texts(popup().getContentView()));
		confirm();
		// The server refuses 100 as below the 150 minimum; 160 is accepted.
		assertEquals("出价不能低于150元", toast());

		price(detail).setText("160");
		click(detail, R.id.chujia);
		confirm();
		assertEquals("出价成功", toast());
		// After a successful bid a refresh shows the plain bid button and hides the fee row, so
		// the fee is asked for only once.
		click(detail, R.id.shuaxin);
		assertEquals("出价", ((TextView) detail.findViewById(R.id.chujia)).getText().toString());
		assertEquals(View.GONE, detail.findViewById(R.id.chuangru).getVisibility());
		assertTrue(screen(detail).contains("160元\n"));
	}

	@Test
	public void followAsksLoggedOutUsersToLogInAndFollowsOnce() {
		BiddingDetaiActivity detail = detail("2002");
		click(detail, R.id.focus);
		// Logged out, follow shows a login prompt; confirming it opens LoginActivity.
		assertEquals("您还没有登陆!\n马上去登陆\n取消\n确定\n", texts(popup().getContentView()));
		confirm();
		assertEquals(LoginActivity.class.getName(), next(detail).getComponent().getClassName());

		login("demo", "demo2015");
		click(detail, R.id.focus);
		assertEquals("关注成功", toast());
		assertEquals("已关注", ((TextView) detail.findViewById(R.id.focus)).getText().toString());
		// A second follow is refused with a toast, and a newly opened detail for 2002 also shows
		// 已关注, so the followed state comes from the server.
		click(detail, R.id.focus);
		assertEquals("您已经关注了", toast());
		assertEquals("已关注", ((TextView) detail("2002").findViewById(R.id.focus)).getText().toString());
	}

	@Test
	public void historyRowListsTheBidsOfThatAuction() {
		BiddingDetaiActivity detail = detail("2001");
		click(detail, R.id.jilu);
		// The history row passes the same auction id on to BiddingHostoryActivity.
		Intent intent = next(detail);
		assertEquals("2001", intent.getStringExtra("id"));
		BiddingHostoryActivity history = start(BiddingHostoryActivity.class, intent);
		ListView list = list(history);
		assertEquals(2, list.getCount());
		// Bidder names are masked to their first two letters plus "***", and the highest bid comes
		// first with 领先.
		assertEquals("de***\n", texts(list.getChildAt(0).findViewById(R.id.domain_order_name)));
		assertTrue(texts(list.getChildAt(0)).contains("550元\n领先"));
		assertTrue(texts(list.getChildAt(1)).contains("li***"));
		assertTrue(texts(list.getChildAt(1)).contains("500元\n出局"));
	}

	@Test
	public void rulesRowOpensTheAuctionRulesPage() throws Exception {
		BiddingDetaiActivity detail = detail("2001");
		click(detail, R.id.guize);
		WebActivity web = start(WebActivity.class, next(detail));
		assertTrue(screen(web).startsWith("竞价规则"));
		String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
		assertEquals("file:///android_asset/AuctionRules.html", url);
		// Reading the asset directly confirms the page itself explains the entry fee.
		try (InputStream page = web.getAssets().open("AuctionRules.html")) {
			assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("闯入费"));
		}
	}
}
