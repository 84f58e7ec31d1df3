/*
 * A null-or-empty test and a character whitelist check.
 */
package com.norlanex.qiangmi.utils;

/**
 * 字符串工具
 */
public class StringUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 域名中只能有字母、数字、中文、连字符和点
	 */
	public static boolean isInvalid(String str) {
		// Whole-string match: "" is invalid, and null throws NullPointerException.
		return !str.matches("[A-Za-z0-9.\\-\\u4e00-\\u9fa5]+");
	}
}
