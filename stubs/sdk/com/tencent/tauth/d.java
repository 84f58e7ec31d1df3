/*
 * Stand-in for the Tencent QQ open SDK: the error a UI listener gets (shortened name d). b is the
 * message.
 */
package com.tencent.tauth;

public class d {
	public String b;

	public d(String message) {
		b = message;
	}
}
