/*
 * Drives the reservation screens under Robolectric: the reservable list, its header sorts and
 * filter popup, the detail screen's prices and deadline, and the channel picker whose result flows
 * back into the detail. It also covers the reserve confirmation with its login, repeat and balance
 * outcomes, and the bundled rules page. The helpers here read rows from the list adapter and click
 * inside the latest popup, and both settle queued work before anything is read back. Some state
 * outlives a single test, such as the filter popup's static event bus and the login made by
 * login(), so a test resets what it depends on before using it.
 */
package com.norlanex.qiangmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.norlanex.qiangmi.activitys.DomainOrderActivity;
import com.norlanex.qiangmi.activitys.LoginActivity;
import com.norlanex.qiangmi.activitys.OrderDetailActivity;
import com.norlanex.qiangmi.activitys.TongdaoActivity;
import com.norlanex.qiangmi.activitys.WebActivity;
import com.norlanex.qiangmi.bidding.EventBus;
import com.norlanex.qiangmi.definedview.OrderPop;
import com.norlanex.qiangmi.model.OrderBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Reservations: the list, its sorting and filter, the detail, its channels, reserving and the rules. */
public class ReserveTest extends AppTest {

	/**
	 * Reads each adapter item's domain rather than the laid-out child views, so every row the
	 * adapter holds is counted, not only those that fit on screen.
	 */
	private static List<String> rows(DomainOrderActivity list) {
		ListView view = (ListView) list.findViewById(android.R.id.list);
		List<String> domains = new ArrayList<>();
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			// Each adapter item must be an OrderBean; any other item type fails here with a
			// ClassCastException instead of a wrong assertion.
			domains.add(((OrderBean) view.getAdapter().getItem(i)).getDomain());
		}
		return domains;
	}

	/**
	 * Starts the detail screen as the list does, with the domain in the "name" extra, matching the
	 * intent the first test reads from a row click.
	 */
	private static OrderDetailActivity detail(String domain) {
		return start(OrderDetailActivity.class, new Intent().putExtra("name", domain));
	}

	private static String shown(Activity activity, int id) {
		return texts(activity.findViewById(id));
	}

	/**
	 * settle() follows the click so the list reload, toast or popup change that the click queues
	 * is in place before the next check.
	 */
	private static void clickInPopup(int id) {
		popup().getContentView().findViewById(id).performClick();
		settle();
	}

	@Test
	public void listShowsTheReservableDomainsWhoseRowsOpenTheDetailAndASearchListsItsMatches() {
		// As the 首页 header's 预订 button opens it.
		DomainOrderActivity list = start(DomainOrderActivity.class);
		assertTrue(texts(list.findViewById(R.id.middle)).contains("域名预订"));
		// Unfiltered, the list holds twelve rows, with dabaicai.net first in the default order.
		assertEquals(12, rows(list).size());
		assertEquals("dabaicai.net", rows(list).get(0));

		ListView view = (ListView) list.findViewById(android.R.id.list);
		// performItemClick goes through the list's item-click listener, so this checks the row
		// handler on its own; row 2 opens jiaju.info.
		shadowOf(view).performItemClick(2);
		Intent detail = next(list);
		assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("jiaju.info", detail.getStringExtra("name"));
		// getChildAt counts laid-out children, which line up with adapter positions here only
		// because the list has not scrolled; the bid button inside child 1 opens 8899.cc.
		view.getChildAt(1).findViewById(R.id.chujia).performClick();
		assertEquals("8899.cc", next(list).getStringExtra("name"));

		// As the search screen opens it for "kaixin.cn" with the 预定 type.
		list = start(DomainOrderActivity.class, new Intent().putExtra("title", "预定搜索结果")
				.putExtra("search", "kaixin").putExtra("houzhui", "cn"));
		assertTrue(texts(list.findViewById(R.id.middle)).contains("预定搜索结果"));
		// The search extras narrow the list to the single match: "kaixin" with the suffix "cn"
		// yields only kaixin.cn.
		assertEquals(List.of("kaixin.cn"), rows(list));
	}

	@Test
	public void headersSortByDomainAndByDeletionDateEachWayInTurn() {
		DomainOrderActivity list = start(DomainOrderActivity.class);
		// Each header flips its direction on every click: domain_name puts woaini.com first and
		// then 8899.cc, domain_time puts kelo.tv first and then dabaicai.net. The closing count
		// shows that sorting reorders the rows without dropping any.
		click(list, R.id.domain_name);
		assertEquals("woaini.com", rows(list).get(0));
		click(list, R.id.domain_name);
		assertEquals("8899.cc", rows(list).get(0));
		click(list, R.id.domain_time);
		assertEquals("kelo.tv", rows(list).get(0));
		click(list, R.id.domain_time);
		assertEquals("dabaicai.net", rows(list).get(0));
		assertEquals(12, rows(list).size());
	}

	@Test
	public void filterPopupReloadsTheListWithItsOptionsAndResetClearsThem() {
		// The bus is static: drop the lists earlier tests registered.
		OrderPop.eventBus = new EventBus();
		DomainOrderActivity list = start(DomainOrderActivity.class);
		// right_iv opens the filter popup, and each option is clicked through clickInPopup so its
		// selected state is already set when it is read back.
		click(list, R.id.right_iv);
		assertTrue(popup().isShowing());
		clickInPopup(R.id.twopin);
		clickInPopup(R.id.com);
		assertTrue(popup().getContentView().findViewById(R.id.com).isSelected());
		// sure closes the popup and reloads with twopin and com together: only huochai.com and
		// dapu.com pass both, in that order.
		clickInPopup(R.id.sure);
		assertFalse(popup().isShowing());
		assertEquals(List.of("huochai.com", "dapu.com"), rows(list));

		click(list, R.id.right_iv);
		((EditText) popup().getContentView().findViewById(R.id.edit)).setText("hao");
		// reset clears the selected suffix and the typed text, as the two checks after it show,
		// before threepin is picked on its own.
		clickInPopup(R.id.reset);
		assertFalse(popup().getContentView().findViewById(R.id.com).isSelected());
		assertEquals("", ((EditText) popup().getContentView().findViewById(R.id.edit)).getText().toString());
		clickInPopup(R.id.threepin);
		clickInPopup(R.id.sure);
		assertEquals(List.of("dabaicai.net", "woaini.com", "haopengyou.com"), rows(list));

		click(list, R.id.right_iv);
		((EditText) popup().getContentView().findViewById(R.id.length)).setText("6");
		((EditText) popup().getContentView().findViewById(R.id.maxlength)).setText("3");
		// With length 6 and maxlength 3 no domain passes, so the list is empty and the view with
		// id 1 shows the no-records message.
		clickInPopup(R.id.sure);
		assertEquals(List.of(), rows(list));
		assertTrue(texts(list.findViewById(1)).contains("没有域名记录,请稍后再试！"));

		// clearing every option and confirming lists all again
		click(list, R.id.right_iv);
		clickInPopup(R.id.reset);
		clickInPopup(R.id.sure);
		assertEquals(12, rows(list).size());
	}

	@Test
	public void detailShowsTheDomainWithPricesFromTheDearestChannelOrNoneAndClosesAfterTheDeadline() {
		OrderDetailActivity rmb = detail("kaixin.cn");
		String page = texts(rmb.getWindow().getDecorView());
		for (String line : new String[] {"kaixin.cn", "删除类型：删除域名", "原注册时间：2007-02-28", "备案号：京ICP备08012345号",
				"权重：2", "pr:3", "海外预订人数：9", "预订价格:90元", "保证金:90元", "您的出价:90元"}) {
			// Each expected line is matched with its trailing newline, so a longer value sharing
			// the prefix, such as 900元 against 90元, cannot pass.
			assertTrue(line, page.contains(line + "\n"));
		}
		assertTrue(rmb.findViewById(R.id.chujia).isEnabled());

		// A dollar-priced domain shows its dollar price, a yuan equivalent in brackets and a
		// deposit in yuan; kelo.tv reads 0元, the case in which reserving asks for a channel.
		OrderDetailActivity dollar = detail("shuma.net");
		assertEquals("预订价格:25美元\n", shown(dollar, R.id.order_price));
		assertEquals("(≈155元)\n", shown(dollar, R.id.rmb));
		assertEquals("保证金:150元\n", shown(dollar, R.id.baozhengjin));

		OrderDetailActivity few = detail("kelo.tv");
		assertEquals("预订价格:0元\n", shown(few, R.id.order_price));

		// dabaicai.net's bid button is disabled, and a name with no record only toasts the fetch
		// failure.
		OrderDetailActivity closed = detail("dabaicai.net");
		assertFalse(closed.findViewById(R.id.chujia).isEnabled());

		detail("nosuch.com");
		assertEquals("获取数据失败,请稍后再试", toast());
	}

	@Test
	public void channelPickerReturnsTheCheckedChannelsOrAsksForOne() {
		OrderDetailActivity detail = detail("huochai.com");
		assertEquals("预订价格:80元\n", shown(detail, R.id.order_price));
		click(detail, R.id.tongdao);
		// The request the detail sends is handed unchanged to TongdaoActivity, and its result is
		// later delivered back through the same request.
		Intent request = next(detail);
		TongdaoActivity picker = start(TongdaoActivity.class, request);
		ListView rows = (ListView) picker.findViewById(R.id.mylistview);
		assertEquals("\n抢米通道\n60元\n(10美元)\n60元\n", texts(rows.getChildAt(0)));

		click(picker, R.id.right_btn_tv);
		assertEquals("你还没有选择任何通道", toast());
		assertFalse(picker.isFinishing());

		// tongdao_checkbox selects all: a first click checks every row (row 1 is read) and a
		// second clears them (row 0 is read), so only row 0 is then ticked by hand before
		// confirming.
		picker.findViewById(R.id.tongdao_checkbox).performClick();
		settle();
		assertTrue(((CheckBox) rows.getChildAt(1).findViewById(R.id.domain_order_checkbox)).isChecked());
		picker.findViewById(R.id.tongdao_checkbox).performClick();
		settle();
		assertFalse(((CheckBox) rows.getChildAt(0).findViewById(R.id.domain_order_checkbox)).isChecked());
		rows.getChildAt(0).findViewById(R.id.domain_order_checkbox).performClick();
		click(picker, R.id.right_btn_tv);
		assertTrue(picker.isFinishing());
		// The result carries the checked positions as a list under "ids", here only position 0.
		assertEquals(List.of(0), shadowOf(picker).getResultIntent().getSerializableExtra("ids"));

		// receiveResult hands the picker's code and intent back to the detail, which then drops
		// its price and deposit from 80元 to the picked channel's 60元.
		shadowOf(detail).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		settle();
		assertEquals("预订价格:60元\n", shown(detail, R.id.order_price));
		assertEquals("保证金:60元\n", shown(detail, R.id.baozhengjin));

		// with no channels to pick, select-all can be ticked and cleared
		picker = start(TongdaoActivity.class, new Intent().putExtra("data", new ArrayList<>()));
		picker.findViewById(R.id.tongdao_checkbox).performClick();
		picker.findViewById(R.id.tongdao_checkbox).performClick();
		assertFalse(((CheckBox) picker.findViewById(R.id.tongdao_checkbox)).isChecked());
	}

	@Test
	public void reservingAsksForAChannelAndALoginThenConfirmsTopsUpOrLogsInAgain() {
		// kelo.tv has no priced channel (0元 above), so reserving stops at the channel toast before
		// any login check.
		click(detail("kelo.tv"), R.id.chujia);
		assertEquals("请选择通道", toast());

		OrderDetailActivity detail = detail("woaini.com");
		click(detail, R.id.chujia);
		loginAsked(detail);

		// Once logged in, the bid opens a confirm popup naming the domain; confirming freezes a
		// 300元 deposit, and a second reservation of the same domain is refused.
		login("demo", "demo2015");
		click(detail, R.id.chujia);
		assertTrue(popup().isShowing());
		assertEquals("确定预订woaini.com这个域名吗？\n预订后不能取消!\n取消\n确定\n", texts(popup().getContentView()));
		clickInPopup(R.id.sure);
		assertEquals("预订成功,已冻结保证金300元", toast());
		click(detail, R.id.chujia);
		clickInPopup(R.id.sure);
		assertEquals("您已预订过该域名", toast());

		// After server.reset(), confirming kaixin.cn sends the user to LoginActivity instead of
		// toasting.
		server.reset();
		detail = detail("kaixin.cn");
		click(detail, R.id.chujia);
		clickInPopup(R.id.sure);
		assertEquals(LoginActivity.class.getName(), next(detail).getComponent().getClassName());

		// With this account the confirm leads to the balance-short popup, and its sure button
		// opens WebActivity titled 网上充值 to top up.
		login("xiaoqian", "xq2015");
		detail = detail("kaixin.cn");
		click(detail, R.id.chujia);
		clickInPopup(R.id.sure);
		assertTrue(popup().isShowing());
		assertTrue(texts(popup().getContentView()).startsWith("余额不够\n马上去充值\n"));
		clickInPopup(R.id.sure);
		Intent topUp = next(detail);
		assertEquals(WebActivity.class.getName(), topUp.getComponent().getClassName());
		assertEquals("网上充值", topUp.getStringExtra("title"));
	}

	@Test
	public void rulesRowOpensTheBundledRulesPage() throws Exception {
		OrderDetailActivity detail = detail("huochai.com");
		click(detail, R.id.guize);
		Intent rules = next(detail);
		assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
		assertEquals("file:///android_asset/domain_order.html", rules.getStringExtra("url"));
		assertEquals("预订规则", rules.getStringExtra("title"));
		assertTrue(rules.getBooleanExtra("islocal", false));
		assertTrue(detail.getAssets().open("domain_order.html").read() > 0);
	}
}
