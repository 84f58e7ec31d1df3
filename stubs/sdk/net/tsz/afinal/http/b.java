/*
 * Stand-in for the afinal library: the shortened name under which the app also calls
 * AjaxParams. a(key, value) is put(key, value).
 */
package net.tsz.afinal.http;

public class b extends AjaxParams {

	public b() {
	}

	/**
	 * The same as put: a null key or value is dropped.
	 */
	public void a(String key, String value) {
		put(key, value);
	}
}
