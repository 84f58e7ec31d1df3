/*
 * Robolectric tests of the home screen's 首页 and 推荐 tabs, the header shortcuts, the follow
 * countdown, the banner and WebActivity. Loads are asynchronous, so most checks wait with until
 * until rows or panels appear. offline switches the app's HTTP proxy between a port nobody listens
 * on and the test server's port, letting a test fail a load and then retry it. The recommend tabs
 * are reached through ListGroupPagerAdapter's items, and OrderPop's event bus is posted to
 * directly to act as the filter popup's confirm button. The static HomeActivity flags isLoggedIn
 * and isActive are read or reset because they outlive a single screen.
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
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norlanex.qiangmi.activitys.HomeActivity;
import com.norlanex.qiangmi.activitys.WebActivity;
import com.norlanex.qiangmi.bidding.ActionMessage;
import com.norlanex.qiangmi.definedview.ListGroupPagerAdapter;
import com.norlanex.qiangmi.definedview.MyImgScroll;
import com.norlanex.qiangmi.definedview.MyListGroupView;
import com.norlanex.qiangmi.definedview.OrderPop;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;

/** The 首页 and 推荐 tabs, and the web page the banner opens. A tall screen shows whole lists. */
@Config(qualifiers = "h1200dp")
public class HomeTest extends AppTest {

	/** Points the app's HTTP at a closed port (true), or back at the stand-in. */
	private static void offline(boolean off) throws IOException {
		// Defaults to the server's port so that offline(false) puts requests back on the server.
		int port = server.port();
		if (off) {
			// A socket closed right after binding leaves its port free and unused, so connections
			// to it are refused.
			try (ServerSocket closed = new ServerSocket(0)) {
				port = closed.getLocalPort();
			}
		}
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	private static void drag(View view, float x, int... ys) {
		long now = SystemClock.uptimeMillis();
		for (int i = 0; i < ys.length; i++) {
			// The first y value is the touch-down, the last is the lift and any between are moves;
			// ys 10, 300, 400, 400 pulls the view down by 390 px.
			int action = i == 0 ? MotionEvent.ACTION_DOWN
					: i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// Every event carries the same timestamp, so the gesture is a position sequence with
			// no speed.
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, ys[i], 0));
		}
		settle();
	}

	/** The next started activity's simple name and the given extra. */
	private static String opened(Activity from, String extra) {
		Intent intent = next(from);
		String name = intent.getComponent().getClassName();
		// A class "...activitys.BiddingDetaiActivity" with extra "2001" gives
		// "BiddingDetaiActivity 2001"; a missing extra prints as "null".
		return name.substring(name.lastIndexOf('.') + 1) + " " + intent.getStringExtra(extra);
	}

	@Test
	public void hotListShowsAuctionsOpensTheTappedOneAndEndsPaging() {
		HomeActivity home = start(HomeActivity.class);
		View pull = home.findViewById(R.id.pulllist);
		ListView list = list(pull);
		// The list counts one entry besides the auctions, so a first page of 20 gives 21; child 0
		// is that entry and child 1 is the first auction.
		until(() -> list.getCount() >= 21 && list.getChildCount() > 2);
		String first = texts(list.getChildAt(1));
		// The remaining time is matched to 2 h 20 to 39 min, which leaves room for the clock to
		// move while the test runs.
		assertTrue(first, first.matches("qiangmi.com\n剩余时间:2时[23]\\d分\n550元\n出价\n"));
		list.performItemClick(list.getChildAt(1), 1, 0);
		assertEquals("BiddingDetaiActivity 2001", opened(home, "id"));
		// The row's own bid button opens the same detail screen as tapping the row.
		list.getChildAt(2).findViewById(R.id.chujia).performClick();
		assertEquals("BiddingDetaiActivity 2002", opened(home, "id"));

		// the first page holds 20 of the 21 running auctions: the end of the list loads the last one
		// and shows there is no more
		list.setSelection(20);
		// Selecting position 20 reaches the end, which loads the 21st auction (count 22) and then
		// shows the end-of-data footer.
		until(() -> list.getCount() == 22 && texts(pull).endsWith("没有更多数据了\n"));
	}

	@Test
	public void hotListErrorPanelRetriesAndPullDownReloads() throws IOException {
		offline(true);
		HomeActivity home = start(HomeActivity.class);
		View pull = home.findViewById(R.id.pulllist);
		// The error panel is created on demand with id 1, so the wait first checks that it exists.
		until(() -> home.findViewById(1) != null && home.findViewById(1).isShown());
		ViewGroup panel = (ViewGroup) home.findViewById(1);
		assertEquals("网络错误", toast());
		assertEquals("网络连接失败,请稍后再试\n", texts(panel));
		// Only the non-auction entry remains when the first load fails.
		assertEquals(1, list(pull).getCount());

		offline(false);
		panel.getChildAt(0).performClick();
		until(() -> list(pull).getCount() >= 21);
		assertFalse(panel.isShown());

		offline(true);
		// Pulling the refresh view down 390 px while offline reloads and brings the panel back.
		drag(pull.findViewById(R.id.refresh), 10, 10, 300, 400, 400);
		until(panel::isShown);
		offline(false);
		drag(pull.findViewById(R.id.refresh), 10, 10, 300, 400, 400);
		until(() -> !panel.isShown());
		// page one replaces the rows (the end of the list may have loaded page two after it)
		assertTrue(list(pull).getCount() <= 22);

		// the panel belongs to the home tab, not to the tab that replaces it
		offline(true);
		drag(pull.findViewById(R.id.refresh), 10, 10, 300, 400, 400);
		until(panel::isShown);
		// Switching to the 推荐 tab hides the home tab's panel.
		tapMenu(home, 1);
		assertFalse(panel.isShown());
	}

	@Test
	public void headerOpensMarketsSearchAndLoginForTheFollowRowWhenLoggedOut() {
		HomeActivity home = start(HomeActivity.class);
		// The three market buttons and, while logged out, the follow row each open their screen
		// with no id extra.
		int[] ids = {R.id.yuding, R.id.jingjia, R.id.jiaoyi, R.id.guanzhull};
		String[] screens = {"DomainOrderActivity", "DomainBiddingActivity", "DomainTradeActivity", "LoginActivity"};
		for (int i = 0; i < ids.length; i++) {
			home.findViewById(ids[i]).performClick();
			assertEquals(screens[i] + " null", opened(home, "id"));
		}
		// The follow countdown row stays hidden until someone is logged in.
		assertFalse(home.findViewById(R.id.guanzhurl).isShown());
		ViewGroup titleMiddle = (ViewGroup) home.findViewById(R.id.middle);
		assertEquals("搜索域名\n", texts(titleMiddle));
		// The title's last child is the search entry, which opens SearchActivity.
		titleMiddle.getChildAt(titleMiddle.getChildCount() - 1).performClick();
		assertEquals("SearchActivity null", opened(home, "id"));
	}

	@Test
	public void followRowCountsDownToTheFirstFollowedEndAndOpensTheFollowedList() {
		login("demo", "demo2015");
		// The login completes asynchronously, so the test waits on the static flag before opening
		// Home.
		until(() -> HomeActivity.isLoggedIn);
		HomeActivity home = start(HomeActivity.class);
		View clock = home.findViewById(R.id.guanzhurl);
		// The wait skips the clock's first frame, whose seconds still read 00.
		until(() -> clock.isShown() && !texts(clock).endsWith("00\n"));
		// woaini.com.cn ends 45 minutes after the seed loads; each tick takes a second off.
		String shown = texts(clock);
		// The clock shows hours, minutes and seconds as separate texts; 43 or 44 minutes allows
		// for the time the seed and the wait have used.
		assertTrue(shown, shown.matches("距结束\n00\n:\n4[34]\n:\n5\\d\n"));
		// A changed reading proves the clock keeps ticking.
		until(() -> !texts(clock).equals(shown));
		home.findViewById(R.id.guanzhull).performClick();
		assertEquals("MyFocusDomainActivity null", opened(home, "id"));
		// ends the ticking thread, as closing Home does
		HomeActivity.isActive = false;
	}

	@Test
	public void bannerOpensTheShownSlidesPageAndScrollsOnItsOwn() {
		HomeActivity home = start(HomeActivity.class);
		MyImgScroll banner = (MyImgScroll) home.findViewById(R.id.imgscroll);
		ViewGroup dots = (ViewGroup) home.findViewById(R.id.scrolltag);
		// Slide 0's click opens WebActivity with its page address and title in the extras.
		banner.getChildAt(0).performClick();
		Intent page = next(home);
		assertEquals("http://news.example/news_87.html", page.getStringExtra("url"));
		assertEquals("鸿域", page.getStringExtra("title"));

		// The banner advances to slide 1 on its own; the dot for the current slide gets the
		// focused drawable and the others the normal one.
		until(() -> banner.getCurIndex() == 1);
		assertEquals(R.drawable.dot_focused,
				shadowOf(dots.getChildAt(1).findViewById(R.id.ad_item_v).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.dot_normal,
				shadowOf(dots.getChildAt(0).findViewById(R.id.ad_item_v).getBackground()).getCreatedFromResId());
		banner.getChildAt(1).performClick();
		assertTrue(next(home).getStringExtra("url").startsWith("http://mp.weixin.qq.com/s?"));

		// a banner without slides adds and marks no dot
		LinearLayout none = new LinearLayout(home);
		// An empty slide list with a 4000 interval must still set up without adding dots to the
		// container.
		new MyImgScroll(home, null).setup(home, new ArrayList(), 4000, none, R.layout.ad_bottom_item,
				R.id.ad_item_v, R.drawable.dot_focused, R.drawable.dot_normal);
		assertEquals(0, none.getChildCount());

		// WebActivity titles itself from the "title" extra and loads the "url" extra.
		WebActivity web = start(WebActivity.class, page);
		assertEquals("鸿域\n", texts(web.findViewById(R.id.middle)));
		assertEquals("http://news.example/news_87.html",
				shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	private static void back(Activity activity) {
		// A down followed by an up is a full back press, as the hardware key sends it.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void webPageAddsTheSchemeWalksBackItsHistoryAndTimesOut() {
		WebActivity web = start(WebActivity.class, new Intent().putExtra("url", "news.example/a.html"));
		WebView view = (WebView) web.findViewById(R.id.webview);
		ShadowWebView shadow = shadowOf(view);
		assertEquals("http://news.example/a.html", shadow.getLastLoadedUrl());
		assertEquals("网络\n", texts(web.findViewById(R.id.middle)));

		shadow.pushEntryToHistory("http://news.example/a.html");
		shadow.pushEntryToHistory("http://news.example/b.html");
		// With history to return to, back goes back one page and leaves the activity running.
		back(web);
		assertEquals(1, shadow.getGoBackInvocations());
		assertFalse(web.isFinishing());

		// Starting a page load starts a 20 s timeout: at 19 s the page still shows, at 20 s it is
		// hidden and the title and message report the timeout.
		shadow.getWebViewClient().onPageStarted(view, "http://news.example/a.html", null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
		assertTrue(view.isShown());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(view.isShown());
		assertEquals("网络\n超时\n", texts(web.findViewById(R.id.middle)));
		assertEquals("请检查您的地址:http://news.example/a.html",
				((TextView) web.findViewById(R.id.web_error_msg)).getText().toString());
		// Once the timeout page shows, back closes the activity rather than going back in history.
		back(web);
		assertTrue(web.isFinishing());

		// a secure address keeps its scheme, and each page shows its progress
		web = start(WebActivity.class, new Intent().putExtra("url", "https://news.example/c.html"));
		view = (WebView) web.findViewById(R.id.webview);
		assertEquals("https://news.example/c.html", shadowOf(view).getLastLoadedUrl());
		// A later progress of 10 after a finished 100 shows the progress bar again.
		shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
		shadowOf(view).getWebChromeClient().onProgressChanged(view, 10);
		assertTrue(web.findViewById(R.id.web_progress).isShown());
	}

	/** The domains a recommend tab shows, one a line. */
	private static String domains(ViewPager pager, int tab) {
		// The tab's page view comes from the adapter's items list, in title order.
		View page = (View) ((ListGroupPagerAdapter) pager.getAdapter()).items.get(tab);
		// Each row's date line and its 预订 button text are removed, so only the domain names are
		// left, one per line.
		return texts(list(page)).replaceAll("\\d{4}-\\d\\d-\\d\\d\n预订\n", "");
	}

	@Test
	public void recommendTabsLoadTheirGroupsRetryReloadOnFilterUpdateAndOpenOrders() throws IOException {
		HomeActivity home = start(HomeActivity.class);
		tapMenu(home, 1);
		ViewGroup titles = (ViewGroup) home.findViewById(R.id.title);
		ViewPager pager = (ViewPager) home.findViewById(R.id.vPager);
		// Five recommend groups, each a page of the pager.
		assertEquals("双拼\n三拼\n高PR\n已备案\nCVCV型\n", texts(titles));
		// a tab group's children declared in a layout become its pages, added as the inflater adds them
		MyListGroupView declared = new MyListGroupView(home);
		// A child added to the group, as a layout's inflater would add it, becomes one adapter
		// page.
		declared.addView(new TextView(home), new ViewGroup.LayoutParams(-1, -1));
		assertEquals(1, ((ViewPager) declared.findViewById(R.id.vPager)).getAdapter().getCount());
		until(() -> domains(pager, 0).equals("jiaju.info\nshuma.net\nhuochai.com\nlvyou.com.cn\nkaixin.cn\ndapu.com\n"));
		ListView first = list((View) ((ListGroupPagerAdapter) pager.getAdapter()).items.get(0));
		first.performItemClick(first.getChildAt(0), 0, 0);
		// Recommend rows open OrderDetailActivity by domain name, carried in the "name" extra.
		assertEquals("OrderDetailActivity jiaju.info", opened(home, "name"));

		offline(true);
		// Tapping the second title loads that tab; offline, its list stays empty and the error
		// panel shows.
		titles.getChildAt(1).performClick();
		until(() -> home.findViewById(1) != null && home.findViewById(1).isShown());
		ViewGroup panel = (ViewGroup) home.findViewById(1);
		assertEquals("网络连接失败,请稍后再试\n", texts(panel));
		assertEquals("", domains(pager, 1));
		offline(false);
		// Retrying from the panel reloads the tab that failed, not tab 0.
		panel.getChildAt(0).performClick();
		until(() -> domains(pager, 1).equals("dabaicai.net\nwoaini.com\nhaopengyou.com\n"));
		assertFalse(panel.isShown());
		list((View) ((ListGroupPagerAdapter) pager.getAdapter()).items.get(1)).getChildAt(0)
				.findViewById(R.id.chujia).performClick();
		assertEquals("OrderDetailActivity dabaicai.net", opened(home, "name"));

		// the filter popup's 确定 reloads the tab shown, also when another message is made before it is sent
		offline(true);
		// A second message created before the first is posted does not change what the first one
		// carries, so posting the update still reloads the shown tab.
		ActionMessage update = ActionMessage.withAction(OrderPop.UPDATE_ACTION);
		ActionMessage.withAction("red");
		OrderPop.eventBus.post(update);
		until(panel::isShown);
		offline(false);

		// a tab left behind reloads on no update: back on it, it shows its rows without asking again
		tapMenu(home, 0);
		offline(true);
		OrderPop.eventBus.post(ActionMessage.withAction(OrderPop.UPDATE_ACTION));
		tapMenu(home, 1);
		assertFalse(panel.isShown());
		assertEquals("dabaicai.net\nwoaini.com\nhaopengyou.com\n", domains(pager, 1));
	}
}
