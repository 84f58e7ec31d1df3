package com.norlanex.qiangmi.api;

/**
 * 请求结果回调：result[0] 是 Boolean 成功标志，其后是结果数据。
 */
public interface Callback {
	/**
	 * Failures pass only false; successes pass true followed by the parsed response.
	 */
	public void onResult(Object... result);
}
