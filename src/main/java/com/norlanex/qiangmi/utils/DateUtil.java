/*
 * Static helpers that parse and format reminder time strings. The countdown and remaining-time
 * helpers parse with minute precision and round the current time down to the minute, so the
 * seconds they report are always zero. Parse failures are printed and give null, an empty string
 * or false instead of an exception, except in parseWithOffset.
 */
package com.norlanex.qiangmi.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
	/**
	 * leadTimeIndex picks the lead time: 2 subtracts 30 min, 1 subtracts 15, anything else 5. An unparsable
	 * sourceTime makes parse return null and getTime throw.
	 */
	public static long parseWithOffset(String sourceTime, int leadTimeIndex,
			String formatPattern) {
		long minus = 0;
		if (StringUtils.isEmpty(formatPattern)) {
			formatPattern = "yyyy-MM-dd HH:mm:ss";
		}
		SimpleDateFormat simpleFormat = new SimpleDateFormat(formatPattern);
		Date parse = simpleFormat.parse(sourceTime, new ParsePosition(0));
		long time = parse.getTime();
		if (leadTimeIndex == 2) {
			minus = time - 30 * 60 * 1000;
		} else if (leadTimeIndex == 1) {
			minus = time - 15 * 60 * 1000;
		} else {
			minus = time - 5 * 60 * 1000;
		}
		return minus;
	}

	/**
	 * Pads one digit to two characters: 7 gives "07", while 12 gives "12".
	 */
	public static String padTwo(int value) {
		return value < 10 ? "0" + value : new StringBuilder(
				String.valueOf(value)).toString();
	}

	public static String formatDateTime(Date date) {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(date);
	}

	/**
	 * Gives hours, minutes and seconds as two-digit strings, or null for empty, unparsable or past
	 * times. Hours are not wrapped at a day: 90 minutes ahead gives "01","30","00", and 26 h 5 min
	 * ahead gives "26","05","00".
	 */
	public static String[] countdownParts(String remindTime) {
		if (remindTime == null || "".equals(remindTime)) {
			return null;
		}
		String[] countdownString = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			Date remindedTask = sdf.parse(remindTime);
			// Formatting and then parsing the current time drops its seconds, so both values sit
			// on whole minutes.
			Date current = sdf.parse(sdf.format(new Date()));
			if (remindedTask.getTime() >= current.getTime()) {
				long remainingSeconds = (remindedTask.getTime() - current
						.getTime()) / 1000;
				long seconds = remainingSeconds % 60;
				long minutes = remainingSeconds / 60;
				long hours = minutes / 60;
				minutes = minutes % 60;
				StringBuilder sb = new StringBuilder();
				sb.append(padTwo((int) hours)).append(":");
				sb.append(padTwo((int) minutes)).append(":");
				sb.append(padTwo((int) seconds));
				countdownString = new String[] { padTwo((int) hours),
						padTwo((int) minutes), padTwo((int) seconds) };
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return countdownString;
	}

	/**
	 * Returns the largest nonzero unit together with the next smaller one: 1 day 2 h 5 min gives
	 * "1天2时", and 90 minutes gives "1时30分". When the second unit is zero, seconds take its place,
	 * and these are always zero here, so exactly 2 hours gives "2时0秒".
	 */
	public static String describeRemaining(String remindTime) {
		if (remindTime == null || "".equals(remindTime)) {
			return "";
		}
		String remindMinuteStr = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			Date remindedTask = sdf.parse(remindTime);
			Date current = sdf.parse(sdf.format(new Date()));
			// Anything less than a minute ahead counts as ended. Exactly one minute ahead passes
			// on and falls into the under-three-minutes case.
			if (remindedTask.getTime() < (current.getTime() + 60 * 1000)) {
				return "已经结束";
			} else {
				long remainingSeconds = (remindedTask.getTime() - current.getTime()) / 1000;
				long seconds = remainingSeconds % 60;
				long minutes = remainingSeconds / 60;
				long hours = minutes / 60;
				long days = hours / 24;
				hours = hours % 24;
				minutes = minutes % 60;

				if (days == 0 && hours == 0 && minutes < 3) {
					remindMinuteStr = "少于3分钟";
				} else if (days != 0) {
					if (hours != 0) {
						remindMinuteStr += (days + "天" + hours + "时");
					} else if (minutes != 0) {
						remindMinuteStr += (days + "天" + minutes + "分");
					} else {
						remindMinuteStr += (days + "天" + seconds + "秒");
					}
				} else if (hours != 0) {
					if (minutes != 0) {
						remindMinuteStr += (hours + "时" + minutes + "分");
					} else {
						remindMinuteStr += (hours + "时" + seconds + "秒");
					}

				} else {
					remindMinuteStr += (minutes + "分" + seconds + "秒");
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return remindMinuteStr;
	}
	
	public static String formatMinute(Date date) {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return sdf.format(date);
	}
	
	/**
	 * Parses with seconds and compares against the current millisecond. Returns false for null,
	 * empty, unparsable or not-later times.
	 */
	public static boolean isFuture(String remindTime) {
		if (remindTime == null || remindTime.equals("")) {
			return false;
		}
		boolean isFuture = false;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date remindedTask = sdf.parse(remindTime);
			Date current = new Date();
			if (remindedTask.getTime() > current.getTime()) {
				isFuture = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return isFuture;
	}
}
