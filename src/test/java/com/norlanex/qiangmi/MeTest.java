/*
 * Robolectric tests of the 我的 tab and the personal lists it opens: followed auctions, own bids,
 * bids awaiting confirmation, won domains and reservations. Most tests log in as a demo account,
 * open one list screen, and compare its rows, built fresh from the adapter by rows, with the
 * server's data for that account. The title-bar search and filter popups are driven through search
 * and the popup's buttons, and a tapped row's intent is checked for the auction id or domain name
 * it passes on. One test clears the server session to check the login-expired path, and one drives
 * the badge through the shared preferences, the event buses and MenuManager.
 */
package com.norlanex.qiangmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norlanex.qiangmi.activitys.AlartListActivity;
import com.norlanex.qiangmi.activitys.BiddingDetaiActivity;
import com.norlanex.qiangmi.activitys.DeibiaoActivity;
import com.norlanex.qiangmi.activitys.DomainOrderActivity;
import com.norlanex.qiangmi.activitys.HomeActivity;
import com.norlanex.qiangmi.activitys.LoginActivity;
import com.norlanex.qiangmi.activitys.MyBiddingActivity;
import com.norlanex.qiangmi.activitys.MyDomainActivity;
import com.norlanex.qiangmi.activitys.MyFocusDomainActivity;
import com.norlanex.qiangmi.activitys.MyOrderDomainActivity;
import com.norlanex.qiangmi.activitys.MyWaitDomainActivity;
import com.norlanex.qiangmi.activitys.OrderDetailActivity;
import com.norlanex.qiangmi.bidding.ActionMessage;
import com.norlanex.qiangmi.definedview.ListGroupPagerAdapter;
import com.norlanex.qiangmi.definedview.PullListView;
import com.norlanex.qiangmi.menu.MenuManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The 我的 tab and the lists it opens. */
public class MeTest extends AppTest {

	/** The list of one tab of a MyListGroupView screen. */
	private static ListView tab(Activity activity, int index) {
		// MyListGroupView screens keep one page per tab in the pager adapter's items, each holding
		// a list.
		ViewPager pager = (ViewPager) activity.findViewById(R.id.vPager);
		return list((View) ((ListGroupPagerAdapter) pager.getAdapter()).items.get(index));
	}

	private static void selectTab(Activity activity, int index) {
		((ViewPager) activity.findViewById(R.id.vPager)).setCurrentItem(index);
		// setCurrentItem only moves the pager; settle lets the newly selected tab load.
		settle();
	}

	private static ListAdapter rowsOf(ListView list) {
		ListAdapter adapter = list.getAdapter();
		// A list with a header or footer wraps its adapter, so unwrapping counts only the data
		// rows.
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	/** The row views the list's adapter makes, one line of texts each. */
	private static String rows(ListView list) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < rowsOf(list).getCount(); i++) {
			// Each row view is built fresh from the adapter, so rows off screen count too; runs of
			// newlines become one space, e.g. "a\n\nb" gives "a b".
			out.append(texts(rowsOf(list).getView(i, null, list)).trim().replaceAll("\n+", " ")).append('\n');
		}
		return out.toString();
	}

	private static Intent tapRow(Activity activity, ListView list, int position) {
		// The view is made fresh instead of taken from the screen, and the position is also passed
		// as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return next(activity);
	}

	/** Opens the title bar's search popup and searches for the keyword. */
	private static void search(Activity activity, int icon, String keyword) {
		click(activity, icon);
		View content = popup().getContentView();
		((EditText) content.findViewById(R.id.search_input_et)).setText(keyword);
		content.findViewById(R.id.search).performClick();
		settle();
	}

	private static int arrow(TextView header) {
		// Index 2 is the right-hand compound drawable, where the header's sort arrow sits.
		return shadowOf(header.getCompoundDrawables()[2]).getCreatedFromResId();
	}

	/** The clickable view holding the text, as the user taps it. */
	private static View tapTarget(View view, String text) {
		// When the text matches, the climb goes up from the label to the nearest ancestor with a
		// click listener, as a tap would land on it.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			while (!view.hasOnClickListeners()) {
				view = (View) view.getParent();
			}
			return view;
		}
		// Children are searched depth-first in order, so the first matching text wins; a miss
		// everywhere gives null.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = tapTarget(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void meTabRowsOpenTheirListsAndTheBadgeFollowsFlagMenuAndRedMessage() {
		login("demo", "demo2015");
		// Both alarm flags are written before Home opens, so the alarm row and badge show from the
		// first draw.
		RuntimeEnvironment.getApplication().getSharedPreferences("alart", 0).edit()
				.putBoolean("hasAlart", true).putBoolean("hasRed", true).commit();
		HomeActivity home = start(HomeActivity.class);
		tapMenu(home, 2);
		View badge = home.findViewById(R.id.unreadTag);
		assertEquals(View.VISIBLE, home.findViewById(R.id.myalarmll).getVisibility());
		assertEquals(View.VISIBLE, badge.getVisibility());

		// Any other action hides the badge, and a "red" message shows it again, whichever screen's
		// bus carries it.
		OrderDetailActivity.eventBus.post(ActionMessage.withAction("other"));
		assertEquals(View.GONE, badge.getVisibility());
		BiddingDetaiActivity.eventBus.post(ActionMessage.withAction("red"));
		assertEquals(View.VISIBLE, badge.getVisibility());

		int[] rows = {R.id.myguanzhu, R.id.myjoin, R.id.mywait, R.id.myyuming, R.id.myyuding, R.id.myalarmll};
		Class<?>[] screens = {MyFocusDomainActivity.class, MyBiddingActivity.class, MyWaitDomainActivity.class,
				MyDomainActivity.class, MyOrderDomainActivity.class, AlartListActivity.class};
		for (int i = 0; i < rows.length; i++) {
			// Each row opens its own list; after the alarm row, the badge is hidden and hasRed is
			// stored as false.
			click(home, rows[i]);
			assertEquals(screens[i].getName(), next(home).getComponent().getClassName());
		}
		assertEquals(View.GONE, badge.getVisibility());
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("alart", 0).getBoolean("hasRed", true));

		// The tab left behind hears no more messages; the menu's alarm count alone shows the badge
		// when the tab comes up again.
		MenuManager.getInstance().setBadgeNum(3, 1);
		tapMenu(home, 0);
		BiddingDetaiActivity.eventBus.post(ActionMessage.withAction("red"));
		assertEquals(View.GONE, badge.getVisibility());
		tapMenu(home, 2);
		assertEquals(View.VISIBLE, home.findViewById(R.id.unreadTag).getVisibility());
	}

	@Test
	public void focusTabsListByStateHeaderArrowsFlipAndARowOpensTheAuction() {
		login("demo", "demo2015");
		MyFocusDomainActivity focus = start(MyFocusDomainActivity.class);
		assertEquals("域名\n当前价格\n剩余时间\n", texts(focus.findViewById(R.id.tagview)).replaceAll("\n+", "\n"));
		assertEquals("woaini.com.cn 200 *\nbami.net 310 *\n88168.cn 1000 *\nmeishi.net 350 已经结束\n",
				rows(tab(focus, 0)).replaceAll("\\S+[分时秒]\n", "*\n"));
		selectTab(focus, 1);
		assertEquals(3, rowsOf(tab(focus, 1)).getCount());
		selectTab(focus, 2);
		assertEquals("meishi.net 350 已经结束\n", rows(tab(focus, 2)));

		TextView time = (TextView) focus.findViewById(R.id.left_tv);
		TextView price = (TextView) focus.findViewById(R.id.right_tv);
		// A first tap sorts by that column descending with the blue down arrow; choosing the other
		// column greys the first one's arrow.
		time.performClick();
		assertEquals(R.drawable.icon_arrow_blue_down, arrow(time));
		price.performClick();
		assertEquals(R.drawable.icon_arrow_blue_down, arrow(price));
		assertEquals(R.drawable.icon_arrow_gray_down, arrow(time));
		// Each sort, chosen again, comes back in the direction it had.
		time.performClick();
		assertEquals(R.drawable.icon_arrow_gray_down, arrow(price));
		price.performClick();
		assertEquals(R.drawable.icon_arrow_blue_down, arrow(price));
		settle();
		// The ended tab keeps its one row through the sorts.
		assertEquals("meishi.net 350 已经结束\n", rows(tab(focus, 2)));

		Intent detail = tapRow(focus, tab(focus, 2), 0);
		assertEquals(BiddingDetaiActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("2011", detail.getStringExtra("id"));
		// An ended auction opens its detail with "over" set to "1" along with its id.
		assertEquals("1", detail.getStringExtra("over"));
	}

	@Test
	public void focusSearchReplacesTheTabsListAndAnEmptyKeywordIsRefused() {
		login("demo", "demo2015");
		MyFocusDomainActivity focus = start(MyFocusDomainActivity.class);
		// An empty keyword is refused with a toast and the popup stays open for another try.
		search(focus, R.id.right_iv, "");
		assertEquals("请输入关键字", toast());
		assertTrue(popup().isShowing());
		search(focus, R.id.right_iv, "bami");
		assertFalse(popup().isShowing());
		// The remaining time differs run to run, so only its being one word is matched.
		assertTrue(rows(tab(focus, 0)).matches("bami\\.net 310 \\S+\n"));
	}

	@Test
	public void myBidsListRunningAndEndedAuctionsAndARowOpensTheAuction() {
		login("demo", "demo2015");
		MyBiddingActivity bids = start(MyBiddingActivity.class);
		assertEquals("qiangmi.com ￥550 ￥550 领先\nhuoche.com ￥320 ￥300 出局\nlovecode.net ￥744 ￥744 领先\n",
				rows(tab(bids, 0)));
		// The footer text shows that the whole running list fit on one page.
		assertTrue(texts(tab(bids, 0).getRootView()).contains("没有更多数据了"));
		selectTab(bids, 1);
		assertEquals("youxi.cn ￥450 ￥450 等待确定\nmeishi.net ￥350 ￥300 失标\ndianshang.com ￥900 ￥900 得标\n",
				rows(tab(bids, 1)));
		// Row 2 of the ended tab is dianshang.com, auction 2010.
		Intent detail = tapRow(bids, tab(bids, 1), 2);
		assertEquals(BiddingDetaiActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("2010", detail.getStringExtra("id"));
	}

	@Test
	public void myBidsFilterPopupReloadsTheTabByResultAndName() {
		login("demo", "demo2015");
		MyBiddingActivity bids = start(MyBiddingActivity.class);
		click(bids, R.id.right_iv);
		View filter = popup().getContentView();
		assertTrue(popup().isShowing());
		assertEquals("领先", ((TextView) filter.findViewById(R.id.state1)).getText().toString());
		// state2 is the second result filter, shown as 出局 on the running tab; confirming leaves
		// only the matching bid.
		filter.findViewById(R.id.state2).performClick();
		filter.findViewById(R.id.sure).performClick();
		settle();
		assertEquals("huoche.com ￥320 ￥300 出局\n", rows(tab(bids, 0)));

		selectTab(bids, 1);
		// On the ended tab the same button reads 失标, and the chosen filter still applies to that
		// tab's list.
		assertEquals("失标", ((TextView) filter.findViewById(R.id.state2)).getText().toString());
		assertEquals("meishi.net ￥350 ￥300 失标\n", rows(tab(bids, 1)));
		click(bids, R.id.right_iv);
		// reset clears the chosen state, so the new filter is by name alone: "dian" matches
		// dianshang.com.
		filter.findViewById(R.id.reset).performClick();
		((EditText) filter.findViewById(R.id.edit)).setText("dian");
		filter.findViewById(R.id.sure).performClick();
		settle();
		assertEquals("dianshang.com ￥900 ￥900 得标\n", rows(tab(bids, 1)));

		// a cleared filter, confirmed, lists the tab's bids again
		click(bids, R.id.right_iv);
		// Confirming a fully cleared filter loads the tab's whole list again.
		filter.findViewById(R.id.reset).performClick();
		filter.findViewById(R.id.sure).performClick();
		settle();
		assertTrue(rows(tab(bids, 1)).contains("meishi.net ￥350 ￥300 失标\n"));
		assertTrue(rows(tab(bids, 1)).contains("dianshang.com ￥900 ￥900 得标\n"));
	}

	@Test
	public void awaitingListShowsDomainsWaitingForConfirmationAndARowOpensTheAuction() {
		login("demo", "demo2015");
		MyWaitDomainActivity wait = start(MyWaitDomainActivity.class);
		// Only bids whose result is 等待确定 show here; row 0 opens auction 2012.
		assertEquals("youxi.cn ￥450 ￥450 等待确定\n", rows(list(wait)));
		assertTrue(texts(list(wait).getRootView()).contains("没有更多数据了"));
		Intent detail = tapRow(wait, list(wait), 0);
		assertEquals(BiddingDetaiActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("2012", detail.getStringExtra("id"));

		// A refresh that finds nothing (another account) clears the rows and says so.
		login("xiaoqian", "xq2015");
		((PullListView) wait.findViewById(R.id.pulllist)).refreshNow();
		settle();
		assertEquals("", rows(list(wait)));
		assertTrue(texts(wait.findViewById(1)).contains("没有域名记录,请稍后再试！"));
	}

	@Test
	public void awaitingSearchFiltersByKeyword() {
		login("demo", "demo2015");
		MyWaitDomainActivity wait = start(MyWaitDomainActivity.class);
		search(wait, R.id.right_iv, "dian");
		// A keyword with no match toasts and closes the popup, leaving the list as it was.
		assertEquals("搜不到数据", toast());
		assertFalse(popup().isShowing());
		// Toasts are cleared so that the next check sees only toasts from the second search.
		ShadowToast.reset();
		search(wait, R.id.right_iv, "you");
		assertEquals(null, toast());
		assertEquals("youxi.cn ￥450 ￥450 等待确定\n", rows(list(wait)));
	}

	@Test
	public void myDomainsListWithExpiryAndStateAndARowOpensItsAuction() {
		login("demo", "demo2015");
		MyDomainActivity domains = start(MyDomainActivity.class);
		// Each row is joined to one line, so four lines mean four won domains; the expiry date in
		// the middle is not compared.
		String[] lines = rows(list(domains)).split("\n");
		assertEquals(4, lines.length);
		assertTrue(lines[0].startsWith("mingzi.cn "));
		assertTrue(lines[2].startsWith("dianshang.com ") && lines[2].endsWith(" 待交接"));
		Intent detail = tapRow(domains, list(domains), 2);
		assertEquals(BiddingDetaiActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("2010", detail.getStringExtra("id"));
	}

	@Test
	public void myDomainsSearchFiltersByKeyword() {
		login("demo", "demo2015");
		MyDomainActivity domains = start(MyDomainActivity.class);
		// This screen has two title icons; the first opens the search popup.
		search(domains, R.id.right_first_iv, "qiang");
		assertFalse(popup().isShowing());
		assertTrue(rows(list(domains)).matches("qiangmi\\.net \\S+ 已交接\n"));
	}

	@Test
	public void myDomainsExplanationIconOpensTheWinningBidNotes() {
		login("demo", "demo2015");
		MyDomainActivity domains = start(MyDomainActivity.class);
		// The second title icon opens the winning-bid notes page.
		click(domains, R.id.right_second_iv);
		Intent notes = next(domains);
		assertEquals(DeibiaoActivity.class.getName(), notes.getComponent().getClassName());
		assertTrue(texts(start(DeibiaoActivity.class, notes).getWindow().getDecorView()).startsWith("竞价得标说明\n"));
	}

	@Test
	public void myReservationsListAndARowOpensTheOrderDetail() {
		login("demo", "demo2015");
		MyOrderDomainActivity orders = start(MyOrderDomainActivity.class);
		// Each reservation shows its domain, price and reservation state.
		assertEquals("huochai.com ￥80 预订中\nlanqiu.net ￥120 预订成功\nganma.com ￥60 预订失败\n", rows(list(orders)));
		Intent detail = tapRow(orders, list(orders), 0);
		assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("huochai.com", detail.getStringExtra("name"));

		// A reservation already decided opens its detail with the bid button disabled.
		OrderDetailActivity closed = follow(tapRow(orders, list(orders), 1), OrderDetailActivity.class);
		assertEquals("lanqiu.net\n", texts(closed.findViewById(R.id.domain_name)));
		assertFalse(closed.findViewById(R.id.chujia).isEnabled());
	}

	@Test
	public void myReservationsSearchReplacesTheListOrSaysNothingFound() {
		login("demo", "demo2015");
		MyOrderDomainActivity orders = start(MyOrderDomainActivity.class);
		search(orders, R.id.right_iv, "lan");
		assertEquals("lanqiu.net ￥120 预订成功\n", rows(list(orders)));
		// A search with no match toasts and keeps the previous result on screen.
		search(orders, R.id.right_iv, "zzz");
		assertEquals("搜不到数据", toast());
		assertEquals("lanqiu.net ￥120 预订成功\n", rows(list(orders)));

		// A hardware Enter (key down, then up) searches once.
		ShadowToast.reset();
		click(orders, R.id.right_iv);
		EditText input = (EditText) popup().getContentView().findViewById(R.id.search_input_et);
		input.setText("zzz");
		// Key down and key up together must run the search just once, giving exactly one toast.
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		settle();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void anExpiredSessionPromptsLoginAndTheListReloadsAfterIt() {
		login("demo", "demo2015");
		// Resetting the server drops the session just made, so the next list request fails as
		// logged out.
		server.reset();
		MyFocusDomainActivity focus = start(MyFocusDomainActivity.class);
		assertEquals(0, rowsOf(tab(focus, 0)).getCount());
		// The login-expired text is tapped through its clickable parent, which asks for a login.
		tapTarget(focus.getWindow().getDecorView(), "登录失效,点击重新登录").performClick();
		LoginActivity login = start(LoginActivity.class, loginAsked(focus));
		((EditText) login.findViewById(R.id.user_name)).setText("demo");
		((EditText) login.findViewById(R.id.user_password)).setText("demo2015");
		click(login, R.id.login);
		settle();
		// Logging in again reloads the followed list that had failed, bringing back its four rows.
		assertEquals(4, rowsOf(tab(focus, 0)).getCount());
	}

	@Test
	public void rowButtonsOfTheHomeAndReservableListsOpenTheirDetails() {
		HomeActivity home = start(HomeActivity.class);
		ListView hot = list(home);
		// Row 0 is built from the adapter, so the check does not depend on what the screen shows.
		View row = rowsOf(hot).getView(0, null, hot);
		row.findViewById(R.id.chujia).performClick();
		Intent detail = next(home);
		assertEquals(BiddingDetaiActivity.class.getName(), detail.getComponent().getClassName());
		// The detail is opened with the id of the bean behind row 0.
		assertEquals(((com.norlanex.qiangmi.model.BiddingBean) rowsOf(hot).getItem(0)).getId(), detail.getStringExtra("id"));

		DomainOrderActivity reservable = start(DomainOrderActivity.class);
		ListView domains = list(reservable);
		// On the reservable list, row 1's button opens OrderDetailActivity with the domain name
		// the row shows.
		row = rowsOf(domains).getView(1, null, domains);
		row.findViewById(R.id.chujia).performClick();
		detail = next(reservable);
		assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(((TextView) row.findViewById(R.id.domain_order_name)).getText().toString(), detail.getStringExtra("name"));
	}
}
