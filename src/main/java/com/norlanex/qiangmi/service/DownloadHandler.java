/*
 * Handles the download thread's result message on the thread that created it: what 1 installs the
 * APK, 0 is ignored, any other value stops the service.
 */
package com.norlanex.qiangmi.service;

import android.os.Handler;
import android.os.Message;

class DownloadHandler extends Handler {
	
	final DownloadService service;
	
	DownloadHandler(DownloadService downloadservice) {
		super();
		service = downloadservice;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			break;
		}case 1:{
			service.installApk();
			break;
		}
		default: {
			service.stopSelf();
			break;
		}
		}
	}
}
