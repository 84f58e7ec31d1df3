/*
 * Robolectric tests for reminders on auctions and reservations: choosing a time in the detail
 * picker, the scheduled alarm and its intent, the stored rows, and the "alart" preference flags.
 * Reminder writes go through the database worker, so every step that changes or reads reminders is
 * followed by settleDatabase before assertions. Expected trigger times are computed from the end
 * or deadline text on the detail screen. The last tests follow a reminder through the me-tab
 * entry, the reminder list, the fired alarm, the notification and the detail it opens.
 */
package com.norlanex.qiangmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norlanex.qiangmi.activitys.AlartListActivity;
import com.norlanex.qiangmi.activitys.BiddingDetaiActivity;
import com.norlanex.qiangmi.activitys.HomeActivity;
import com.norlanex.qiangmi.activitys.OrderDetailActivity;
import com.norlanex.qiangmi.db.DatabaseManager;
import com.norlanex.qiangmi.db.DbRequestPack;
import com.norlanex.qiangmi.menu.MenuView;
import com.norlanex.qiangmi.model.BiddingDetailBean;
import com.norlanex.qiangmi.model.OrderDetailBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Reminders: setting one on an auction or a reservation, the alarm, and the reminder list. */
public class RemindTest extends AppTest {

	private static ShadowAlarmManager alarms() {
		// The shadow records the alarms that were set and lets a test fire them.
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
	}

	/** Taps the detail's reminder icon, then the given row or box of the 5/15/30-minute picker. */
	private static void remind(Activity detail, int choice) {
		click(detail, R.id.setting);
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// The search runs from the newest dialog back, so a picker left from an earlier tap is not
		// clicked; only the first showing match is clicked.
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i).isShowing() && shown.get(i).findViewById(choice) != null) {
				shown.get(i).findViewById(choice).performClick();
				break;
			}
		}
		settleDatabase();
	}

	/** Waits until the database worker has run what it was given, then settles the screens. */
	private static void settleDatabase() {
		CountDownLatch done = new CountDownLatch(1);
		// A harmless QUERYALL request whose callback releases the latch once the worker reaches
		// it.
		DbRequestPack pack = new DbRequestPack(DbRequestPack.DaoRequestType.QUERYALL, null, null, p -> done.countDown());
		// A query needs a result class; OrderDetailBean is only a valid choice for it.
		pack.setResultClass(OrderDetailBean.class);
		DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).execute(pack);
		try {
			// The 20-second limit turns a stuck worker into a failed assertion instead of a hang.
			assertTrue(done.await(20, TimeUnit.SECONDS));
		} catch (InterruptedException e) {
			// Rethrown unchecked because the helper declares no exceptions.
			throw new RuntimeException(e);
		}
		settle();
	}

	/** The time shown after the label, less the given minutes, in milliseconds. */
	private static long minutesBefore(Activity activity, int view, String label, int minutes) throws Exception {
		// Cuts the label off the view text, so "结束时间：2030-01-01 12:00" yields "2030-01-01 12:00".
		String time = ((TextView) activity.findViewById(view)).getText().toString().substring(label.length());
		// Sixteen characters means there are no seconds; for the example, 30 minutes earlier gives
		// 11:30 that day in the default time zone, and 60000L keeps the product long.
		return new SimpleDateFormat(time.length() == 16 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd HH:mm:ss").parse(time).getTime()
				- minutes * 60000L;
	}

	private static Intent sent(ScheduledAlarm alarm) {
		// The intent the alarm's PendingIntent will send.
		return shadowOf(alarm.operation).getSavedIntent();
	}

	private static SharedPreferences flags() {
		// Mode 0 is MODE_PRIVATE.
		return RuntimeEnvironment.getApplication().getSharedPreferences("alart", 0);
	}

	@Test
	public void auctionReminderSetsTheAlarmAndStoresTheAuctionThenUpdatesItForAnotherTimeButNotTheSame() throws Exception {
		BiddingDetaiActivity detail = start(BiddingDetaiActivity.class, new Intent().putExtra("id", "2001"));
		remind(detail, R.id.bidding_remind_30_ll);
		assertEquals("提醒成功!", toast());
		ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
		// The alarm triggers 30 minutes before the end time shown on screen.
		assertEquals(minutesBefore(detail, R.id.over_time, "结束时间：", 30), alarm.getTriggerAtMs());
		// "b" marks an auction alarm, which carries the auction id.
		assertEquals("b", sent(alarm).getStringExtra("type"));
		assertEquals("2001", sent(alarm).getStringExtra("id"));
		// An empty condition returns every stored auction reminder.
		List<BiddingDetailBean> stored = DatabaseManager.getInstance(detail).query(BiddingDetailBean.class, "");
		assertEquals(1, stored.size());
		assertEquals("qiangmi.com", stored.get(0).getDomain());
		assertEquals(30, stored.get(0).getAlartType());
		assertTrue(flags().getBoolean("hasAlart", false) && flags().getBoolean("hasRed", false));

		// Repeating the same slot is refused; a different slot updates the stored row instead of
		// adding one.
		remind(detail, R.id.bidding_remind_30_ll);
		assertEquals("此时段已提醒!", toast());
		remind(detail, R.id.bidding_remind_15_ll);
		assertEquals("提醒更新成功!", toast());
		stored = DatabaseManager.getInstance(detail).query(BiddingDetailBean.class, "");
		assertEquals(1, stored.size());
		assertEquals(15, stored.get(0).getAlartType());
		// Still one alarm, now moved to 15 minutes before the end.
		assertEquals(1, alarms().getScheduledAlarms().size());
		assertEquals(minutesBefore(detail, R.id.over_time, "结束时间：", 15), alarms().peekNextScheduledAlarm().getTriggerAtMs());
	}

	@Test
	public void reservationReminderCountsFromTheBookingDeadlineAndIsRefusedOnceThatHasPassed() throws Exception {
		OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("name", "huochai.com"));
		// The reservation picker is used through its 5-minute checkbox.
		remind(detail, R.id.bidding_remind_5_cb);
		assertEquals("提醒成功!", toast());
		ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
		assertEquals(minutesBefore(detail, R.id.order_time, "预订截止时间：", 5), alarm.getTriggerAtMs());
		// "o" marks a reservation alarm, which carries the domain name.
		assertEquals("o", sent(alarm).getStringExtra("type"));
		assertEquals("huochai.com", sent(alarm).getStringExtra("name"));
		List<OrderDetailBean> stored = DatabaseManager.getInstance(detail).query(OrderDetailBean.class, "");
		assertEquals(1, stored.size());
		assertEquals("huochai.com", stored.get(0).getDomain());
		assertEquals(5, stored.get(0).getAlartType());
		assertTrue(flags().getBoolean("hasAlart", false) && flags().getBoolean("hasRed", false));

		// dabaicai.net's deadline has passed, so nothing is stored and no alarm is added.
		OrderDetailActivity closed = start(OrderDetailActivity.class, new Intent().putExtra("name", "dabaicai.net"));
		remind(closed, R.id.bidding_remind_15_ll);
		assertEquals("已过提醒时间!", toast());
		assertEquals(1, DatabaseManager.getInstance(closed).query(OrderDetailBean.class, "").size());
		assertEquals(1, alarms().getScheduledAlarms().size());
	}

	@Test
	public void meTabRowOpensTheReminderListWhoseRowsOpenTheReservationAndTheAuction() {
		login("demo", "demo2015");
		// The reservation is set before the auction, and the list shows them in that order.
		remind(start(OrderDetailActivity.class, new Intent().putExtra("name", "huochai.com")), R.id.bidding_remind_30_ll);
		remind(start(BiddingDetaiActivity.class, new Intent().putExtra("id", "2001")), R.id.bidding_remind_30_ll);
		HomeActivity home = start(HomeActivity.class);
		tapMenu(home, 2);
		assertEquals(View.VISIBLE, home.findViewById(R.id.myalarmll).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.unreadTag).getVisibility());
		click(home, R.id.myalarmll);
		// Opening the reminder list clears the unread tag.
		assertEquals(View.GONE, home.findViewById(R.id.unreadTag).getVisibility());
		Intent open = next(home);
		assertEquals(AlartListActivity.class.getName(), open.getComponent().getClassName());

		AlartListActivity list = start(AlartListActivity.class, open);
		// The list loads its rows through the database worker, so the test waits before reading
		// them.
		settleDatabase();
		ListView rows = (ListView) list.findViewById(R.id.mylistview);
		assertEquals(2, rows.getAdapter().getCount());
		String[] texts = new String[2];
		for (int i = 0; i < 2; i++) {
			texts[i] = ((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.content)).getText().toString();
		}
		assertTrue(texts[0], texts[0].matches("域名huochai\\.com预定将在\\S+ \\S+结束，您设置了预定提醒，请及时前往预定。"));
		assertTrue(texts[1], texts[1].matches("域名qiangmi\\.com竞价将在\\S+ \\S+结拍，您设置了出价提醒，请及时前往出价。"));

		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
		Intent order = next(list);
		assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("huochai.com", order.getStringExtra("name"));
		rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
		Intent auction = next(list);
		assertEquals(BiddingDetaiActivity.class.getName(), auction.getComponent().getClassName());
		assertEquals("2001", auction.getStringExtra("id"));
	}

	@Test
	public void eachFiredAlarmBadgesTheMeTabAndNotifiesAndTheNotificationOpensItsAuctionOrReservation() {
		HomeActivity home = start(HomeActivity.class);
		// The badge on the third menu item, the me tab.
		View meBadge = ((MenuView) home.findViewById(R.id.menuview)).getChildAt(2).findViewById(R.id.option_item_num);
		assertEquals(View.GONE, meBadge.getVisibility());
		remind(start(BiddingDetaiActivity.class, new Intent().putExtra("id", "2001")), R.id.bidding_remind_30_ll);
		remind(start(OrderDetailActivity.class, new Intent().putExtra("name", "huochai.com")), R.id.bidding_remind_30_ll);
		// A second reminder leaves the first one's alarm pending.
		assertEquals(2, alarms().getScheduledAlarms().size());

		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String[][] opens = {{BiddingDetaiActivity.class.getName(), "id", "2001"},
				{OrderDetailActivity.class.getName(), "name", "huochai.com"}};
		for (String[] expected : opens) {
			// Fires the earliest pending alarm; the loop expects the auction's alarm first, then
			// the reservation's.
			alarms().fireAlarm(alarms().peekNextScheduledAlarm());
			settle();
			assertEquals(View.VISIBLE, meBadge.getVisibility());
			// Both alarms post under notification id 1.
			Notification notification = shadowOf(notifications).getNotification(1);
			assertEquals("抢米提醒", shadowOf(notification).getContentTitle());
			Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
			// Starting Home with the tapped intent makes Home start the matching detail screen.
			Intent detail = next(start(HomeActivity.class, tapped));
			assertEquals(expected[0], detail.getComponent().getClassName());
			assertEquals(expected[2], detail.getStringExtra(expected[1]));
		}
	}
}
