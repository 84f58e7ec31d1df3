/*
 * Stand-in for the afinal library (net.tsz.afinal.http.AjaxParams). Holds the form or query
 * parameters of one request and encodes them as application/x-www-form-urlencoded UTF-8 text for
 * FinalHttp.
 */
package net.tsz.afinal.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps insertion order, unlike afinal's ConcurrentHashMap; text only, no file parameters.
 */
public class AjaxParams {
	/** Kept in insertion order; a key put twice keeps its last value. */
	private final Map<String, String> urlParams = new LinkedHashMap<String, String>();

	public AjaxParams() {
	}

	/**
	 * A null key or value is dropped.
	 */
	public void put(String key, String value) {
		if (key != null && value != null) {
			urlParams.put(key, value);
		}
	}

	/**
	 * The parameters as "k1=v1&k2=v2", each key and value URL-encoded in UTF-8. Empty when there
	 * are none.
	 */
	public String getParamString() {
		StringBuilder result = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : urlParams.entrySet()) {
				if (result.length() > 0) {
					result.append('&');
				}
				result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
				result.append('=');
				result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported.
			throw new IllegalStateException(e);
		}
		return result.toString();
	}
}
