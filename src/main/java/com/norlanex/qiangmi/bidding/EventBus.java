package com.norlanex.qiangmi.bidding;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息总线：把消息发给每个已登记的 ResultCallback。
 */
public class EventBus {
	private final List<ResultCallback> callbacks = new ArrayList<ResultCallback>();

	public synchronized void register(ResultCallback callback) {
		// A callback registered twice is still called only once per post.
		if (!callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	public synchronized void unregister(ResultCallback callback) {
		callbacks.remove(callback);
	}

	/**
	 * Receivers are called on the posting thread, outside the lock. One added during a post misses
	 * that message.
	 */
	public void post(ActionMessage message) {
		// A receiver may unregister itself from inside onResult, so a copy is walked.
		List<ResultCallback> receivers;
		synchronized (this) {
			receivers = new ArrayList<ResultCallback>(callbacks);
		}
		for (ResultCallback callback : receivers) {
			callback.onResult(message);
		}
	}
}
