package com.norlanex.qiangmi.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.norlanex.qiangmi.receiver.AlarmReceiver;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AlarmUtil {
	/**
	 * Every map entry becomes an extra under its key. The request code comes from the entries, so
	 * with FLAG_CANCEL_CURRENT a call for the same domain replaces its earlier alarm and the
	 * alarms of other domains stay pending.
	 */
	public static void scheduleAlarm(Context ctx, long atTime,
			HashMap<String, String> remindeTaskMap) {
		AlarmManager amMgr = (AlarmManager) ctx
				.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(ctx, AlarmReceiver.class);

		Iterator entries = remindeTaskMap.entrySet().iterator();
		while (entries.hasNext()) {
			Map.Entry entry = (Map.Entry) entries.next();
			String key = (String) entry.getKey();
			String value = (String) entry.getValue();
			intent.putExtra(key, value);
		}

		PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, remindeTaskMap.hashCode(),
				intent, PendingIntent.FLAG_CANCEL_CURRENT);
		// RTC_WAKEUP takes atTime as wall-clock milliseconds and wakes the device when it fires.
		amMgr.set(AlarmManager.RTC_WAKEUP, atTime, pendingIntent);
	}
}
