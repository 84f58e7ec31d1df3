/*
 * Walks the wallet reached from the fourth bottom-menu tab: the row asks for a login first, then
 * the balances, the top-up page, the income and expense list with its category filter, and the
 * frozen deposit list are checked against the server's data. Errors are forced by two helpers: the
 * proxy port is pointed at a closed socket for a network failure, and expireSession overwrites the
 * stored access token for an expired login. panel reports the error panel only while it is
 * visible, and loginFrom completes the login screen that a refused page asked for, after which the
 * page reloads by itself. rows renders each list as one line per record, so lists compare as
 * strings.
 */
package com.norlanex.qiangmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlanex.qiangmi.activitys.FreezeBailActivity;
import com.norlanex.qiangmi.activitys.FreezeBailDetailActivity;
import com.norlanex.qiangmi.activitys.HomeActivity;
import com.norlanex.qiangmi.activitys.LoginActivity;
import com.norlanex.qiangmi.activitys.PriceRangeActivity;
import com.norlanex.qiangmi.activitys.RechargeActivity;
import com.norlanex.qiangmi.activitys.WalletActivity;
import com.norlanex.qiangmi.activitys.WalletDetailActivity;
import com.norlanex.qiangmi.activitys.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

/** The wallet the 更多 tab opens: balance, top-up, income and expense detail, frozen deposits. */
public class WalletTest extends AppTest {
	private static HomeActivity moreTab() {
		// Menu index 3 is the 更多 tab.
		return tapMenu(start(HomeActivity.class), 3);
	}

	/** Logs in, then opens the wallet from the 更多 tab's row. */
	private static WalletActivity wallet(String user, String password) {
		login(user, password);
		HomeActivity home = moreTab();
		click(home, R.id.qiaobao);
		// The intent the row started is followed to open the wallet.
		return follow(next(home), WalletActivity.class);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Each row's remark and amount, one row a line. */
	private static String rows(Activity activity) {
		// The list uses the platform's standard list id.
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		ListAdapter adapter = list.getAdapter();
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A fresh row is built for each position; rows without a memo view are skipped, so
			// only record rows are rendered.
			View row = adapter.getView(i, null, list);
			if (row.findViewById(R.id.memo) != null) {
				out.append(((TextView) row.findViewById(R.id.memo)).getText()).append(' ')
						.append(((TextView) row.findViewById(R.id.moneysum)).getText()).append('\n');
			}
		}
		// Each row ends with a newline, so split("\n").length counts rows; an empty list is
		// compared as "" instead, because "".split("\n") still has length 1.
		return out.toString();
	}

	/** The EmptyView's panel (its root has id 1) when it shows, else null. */
	private static View panel(Activity activity) {
		View panel = activity.findViewById(1);
		// Null both when the panel is absent and when it is hidden, so a null result means no
		// panel is showing.
		return panel != null && panel.getVisibility() == View.VISIBLE ? panel : null;
	}

	private static void tapPanel(Activity activity) {
		((ViewGroup) panel(activity)).getChildAt(0).performClick();
		settle();
	}

	private static void expireSession() {
		// commit writes the token at once, so the next activity started reads the unknown token
		// and the server refuses it.
		RuntimeEnvironment.getApplication().getSharedPreferences("qiangmi_account", Context.MODE_PRIVATE).edit()
				.putString("access_token", "unknown").commit();
	}

	/** Logs in on the login screen the activity opened. */
	private static void loginFrom(Activity activity, String user, String password) {
		// The login screen is started from the intent the refused page sent.
		LoginActivity login = start(LoginActivity.class, loginAsked(activity));
		((EditText) login.findViewById(R.id.user_name)).setText(user);
		((EditText) login.findViewById(R.id.user_password)).setText(password);
		click(login, R.id.login);
	}

	@Test
	public void walletRowAsksToLogInThenShowsTheBalanceFromTheServer() {
		HomeActivity home = moreTab();
		// The first tap finds no login and asks for one; only the second tap opens the wallet.
		click(home, R.id.qiaobao);
		loginFrom(home, "demo", "demo2015");
		click(home, R.id.qiaobao);
		WalletActivity wallet = follow(next(home), WalletActivity.class);
		// The total is usable plus frozen: 5860.00 + 2140.00 = 8000.00.
		assertEquals("8000.00元", text(wallet, R.id.account_all_money));
		assertEquals("5860.00元", text(wallet, R.id.account_canused));
		assertEquals("2140.00元", text(wallet, R.id.account_freeze));
	}

	@Test
	public void topUpRowOpensThePayPage() {
		WalletActivity wallet = wallet("demo", "demo2015");
		click(wallet, R.id.recharge);
		Intent pay = next(wallet);
		assertEquals(WebActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("http://pay.example/OnlinePay.html", pay.getStringExtra("url"));
		assertEquals("网上充值", pay.getStringExtra("title"));
	}

	@Test
	public void detailRowListsTheRecordsNewestFirst() {
		WalletActivity wallet = wallet("lina", "lina2015");
		click(wallet, R.id.wallet_detail);
		WalletDetailActivity detail = follow(next(wallet), WalletDetailActivity.class);
		assertEquals("转出至 demo -700.0\n大客户优惠 1000.0\n购买域名 lina-art.com -300.0\n银行汇款充值 5000.0\n在线充值 15000.0\n",
				rows(detail));
		assertEquals(null, panel(detail));
	}

	@Test
	public void detailShowsNetworkAndExpiredLoginPanelsAndReloadsFromThem() throws Exception {
		login("xiaoqian", "xq2015");
		String port = System.getProperty("http.proxyPort");
		WalletDetailActivity detail;
		// The socket's port is freed when the block closes, so requests sent through it are
		// refused and the page shows the network panel.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		try {
			detail = start(WalletDetailActivity.class);
		} finally {
			// The port is restored in finally so the reload and later tests reach the normal proxy
			// even if starting the page throws.
			System.setProperty("http.proxyPort", port);
		}
		assertTrue(texts(panel(detail)).contains("网络连接失败,请稍后再试"));
		tapPanel(detail);
		assertEquals(null, panel(detail));
		assertEquals("购买域名服务 -70.0\n在线充值 100.0\n", rows(detail));

		// The next request is refused as an expired login, and tapping the panel leads to the
		// login screen.
		expireSession();
		detail = start(WalletDetailActivity.class);
		assertTrue(texts(panel(detail)).contains("登陆失效,请重新登陆"));
		tapPanel(detail);
		loginFrom(detail, "xiaoqian", "xq2015");
		// After logging in again the page has reloaded on its own, with the same two records.
		assertEquals(null, panel(detail));
		assertEquals("购买域名服务 -70.0\n在线充值 100.0\n", rows(detail));
	}

	@Test
	public void categoryPopupFiltersTheListAndAllResetsIt() {
		login("lina", "lina2015");
		WalletDetailActivity detail = start(WalletDetailActivity.class);
		TextView all = (TextView) detail.findViewById(R.id.select_all);
		TextView category = (TextView) detail.findViewById(R.id.select_which_btn);
		// This colour marks whichever filter is active.
		int marked = detail.getResources().getColor(R.color.title_bg);
		click(detail, R.id.select_all);
		assertEquals(5, rows(detail).split("\n").length);

		click(detail, R.id.select_which);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.zhuanchu).performClick();
		settle();
		// Picking a category closes the popup, relabels the button and narrows the list to that
		// kind.
		assertFalse(popup.isShowing());
		assertEquals("转出", category.getText().toString());
		assertEquals(marked, category.getCurrentTextColor());
		assertEquals("转出至 demo -700.0\n", rows(detail));

		click(detail, R.id.select_which);
		popup.getContentView().findViewById(R.id.tuikuan).performClick();
		settle();
		assertEquals("", rows(detail));
		// A category with no records empties the list and shows the empty panel instead.
		assertTrue(texts(panel(detail)).contains("没有记录,请稍后再试！"));

		// "All" resets the button label to 分类, marks itself and brings back all five rows.
		click(detail, R.id.select_all);
		assertEquals("分类", category.getText().toString());
		assertEquals(marked, all.getCurrentTextColor());
		assertEquals(null, panel(detail));
		assertEquals(5, rows(detail).split("\n").length);
	}

	@Test
	public void bothFrozenRowsListTheDepositsNewestFirst() {
		WalletActivity wallet = wallet("demo", "demo2015");
		click(wallet, R.id.dongjie_detail);
		// The frozen-detail row and the frozen row both open the same deposit list.
		assertEquals(FreezeBailDetailActivity.class.getName(), next(wallet).getComponent().getClassName());
		click(wallet, R.id.dongjie);
		FreezeBailDetailActivity frozen = follow(next(wallet), FreezeBailDetailActivity.class);
		assertEquals("竞价保证金 lovecode.net 800.00\n竞价保证金 youxi.cn 400.00\n竞价保证金 huoche.com 300.00\n"
				+ "竞价保证金 qiangmi.com 500.00\n预订保证金 huochai.com 140.00\n竞价保证金 meishi.net 300.00\n"
				+ "竞价保证金 dianshang.com 800.00\n", rows(frozen));
	}

	@Test
	public void frozenDetailShowsEmptyAndExpiredLoginPanels() {
		login("xiaoqian", "xq2015");
		FreezeBailDetailActivity frozen = start(FreezeBailDetailActivity.class);
		// A user with no deposits gets the data-failure panel.
		assertTrue(texts(panel(frozen)).contains("获取数据失败,请稍后再试！"));

		expireSession();
		frozen = start(FreezeBailDetailActivity.class);
		assertTrue(texts(panel(frozen)).contains("登陆失效,请重新登陆"));
		tapPanel(frozen);
		// Logging in as another user from the expired page loads that user's nine deposits.
		loginFrom(frozen, "lina", "lina2015");
		assertEquals(null, panel(frozen));
		assertEquals(9, rows(frozen).split("\n").length);
	}

	@Test
	public void pagesNothingOpensShowTheirLayouts() {
		// Each page is started directly, and only its leading title text is checked.
		assertTrue(texts(start(FreezeBailActivity.class).getWindow().getDecorView()).startsWith("冻结保证金\n"));
		assertTrue(texts(start(RechargeActivity.class).getWindow().getDecorView()).startsWith("充值\n"));
		assertTrue(texts(start(PriceRangeActivity.class).getWindow().getDecorView()).startsWith("加价幅度\n"));
	}
}
