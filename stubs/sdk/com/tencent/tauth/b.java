/*
 * Stand-in for the Tencent QQ open SDK: the UI listener (shortened name b). a(Object) gets the
 * result (a JSONObject), a(d) an error, a() a cancel.
 */
package com.tencent.tauth;

public interface b {
	void a(Object response);

	void a(d e);

	void a();
}
