/*
 * Lazily creates one shared executor whose single worker thread runs database tasks one at a time,
 * in the order they are submitted.
 */
package com.norlanex.qiangmi.db;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 数据库操作的工作线程，按提交顺序逐个执行。
 */
class TaskExecutor {
	private static TaskExecutor instance;
	private final ExecutorService worker = Executors.newSingleThreadExecutor();

	/**
	 * Synchronized so two first calls on different threads cannot each create an instance.
	 */
	static synchronized TaskExecutor getInstance() {
		if (instance == null) {
			instance = new TaskExecutor();
		}
		return instance;
	}

	void execute(Runnable task) {
		worker.execute(task);
	}
}
