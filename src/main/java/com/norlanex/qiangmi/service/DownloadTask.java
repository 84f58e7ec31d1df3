/*
 * Runs downloadFile for a fixed URL into the service's apkPath and reports through the handler:
 * what 1 after a non-empty download, what 0 on any exception, and no message for zero bytes.
 */
package com.norlanex.qiangmi.service;

import android.os.Handler;
import android.os.Message;

class DownloadTask implements Runnable {

	private final Message message;
	private final Handler handler;
	final DownloadService service;

	DownloadTask(DownloadService svr, Message msg, Handler handle) {
		service = svr;
		message = msg;
		handler = handle;
	}

	@Override
	public void run() {
		try {
			long currentSize = service.downloadFile(
					"http://www.appstore.example/down/m/App.apk",
					service.apkPath);
			if (currentSize > 0) {
				message.what = 1;
				handler.sendMessage(message);
			}
		} catch (Exception e) {
			e.printStackTrace();

			message.what = 0;
			handler.sendMessage(message);
		}
	}
}
