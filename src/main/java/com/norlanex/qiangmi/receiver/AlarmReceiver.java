/*
 * When the alarm broadcast arrives, posts an ACTION_ALARM message to every callback on the shared
 * bus. It then shows a notification that opens HomeActivity with the broadcast's extras.
 */
package com.norlanex.qiangmi.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.activitys.HomeActivity;
import com.norlanex.qiangmi.bidding.EventBus;
import com.norlanex.qiangmi.bidding.ActionMessage;

/**
 * 提醒时间到：通知各登记者，并发一条点开后进入对应域名的通知。
 */
public class AlarmReceiver extends BroadcastReceiver {
	public static final String ACTION_ALARM = "QIANGMI_ALARM";
	/**
	 * Static bus shared by the whole app: screens register here to hear alarms, and a callback
	 * stays registered until it unregisters.
	 */
	public static EventBus callbacks = new EventBus();

	@Override
	public void onReceive(Context context, Intent intent) {
		callbacks.post(ActionMessage.withAction(ACTION_ALARM));
		// HomeActivity reads the same extras that AlarmUtil set: type "b" with id, or "o" with name.
		Intent home = new Intent(context, HomeActivity.class);
		home.putExtras(intent);
		// Needed because the activity is started from a receiver context, outside any task.
		home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Request code 0 with FLAG_UPDATE_CURRENT: each alarm overwrites this pending intent's
		// extras, so the notification opens the latest alarm's item.
		PendingIntent pending = PendingIntent.getActivity(context, 0, home,
				PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setSmallIcon(R.drawable.icon).setContentTitle("抢米提醒")
				.setContentText("您设置提醒的域名快要结束了，请及时前往。")
				.setContentIntent(pending).setAutoCancel(true);
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Fixed id 1: each alarm replaces the previous notification instead of adding another.
		manager.notify(1, builder.getNotification());
	}
}
