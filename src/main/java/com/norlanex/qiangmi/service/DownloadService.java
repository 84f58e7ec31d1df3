/*
 * Downloads an update APK on a background thread, shows its progress in a notification, and
 * installs it only if its signing certificates match the running app. onStartCommand builds the
 * target path, posts the notification and only then starts DownloadTask. DownloadTask reports back
 * through DownloadHandler on the thread that started it. Posting, every progress update and the
 * final cancel all use notification id 0.
 */
package com.norlanex.qiangmi.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.utils.AppStorage;
import com.norlanex.qiangmi.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

/**
 * 下载服务
 *
 */
public class DownloadService extends Service {
	private NotificationManager notificationManager;
	private Notification notification;
	private final String logTag = "downloadService";
	private final int startProgress = 0;
	private String apkName;
	private Intent homeIntent;
	private PendingIntent homePendingIntent;

	/**
	 * Absolute path of the APK being written. It is package-private because DownloadTask passes it
	 * to downloadFile, and installApk reopens it.
	 */
	String apkPath = "";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d(logTag, "UpdateService+onStartCommand");
		apkName = intent.getStringExtra("name");
		// For a "name" extra of "app", this is the AppStorage file directory followed by
		// "/app.apk", since File.separator is "/" on Android.
		apkPath = AppStorage.getInstance().getFileDir() + File.separator
				+ apkName + ".apk";
		FileUtil.createFile(apkPath);
		// Must run before startDownload, because the download thread dereferences the RemoteViews,
		// notification and manager built here.
		showNotification();
		startDownload();

		return super.onStartCommand(intent, flags, startId);
	}

	public void showNotification() {
		notificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				this);

		remoteViews = new RemoteViews(getPackageName(),
				R.layout.notification_item);
		remoteViews.setImageViewResource(R.id.notificationImage, R.drawable.icon);
		remoteViews.setTextViewText(R.id.notificationTitle, "星选新版正在下载");
		remoteViews.setTextViewText(R.id.notificationPercent, startProgress
				+ "%");
		remoteViews.setProgressBar(R.id.notificationProgress, 100,
				startProgress, false);
		builder.setContent(remoteViews);

		homeIntent = new Intent(Intent.ACTION_MAIN);
		homeIntent.addCategory(Intent.CATEGORY_HOME);
		homePendingIntent = PendingIntent.getActivity(this, 0, homeIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(homePendingIntent);

		builder.setTicker("开始下载，点击可查看");
		builder.setSmallIcon(R.drawable.icon).setWhen(
				System.currentTimeMillis()).setAutoCancel(true);

		notification = builder.getNotification();
		notificationManager.notify(0, notification);
	}

	RemoteViews remoteViews;

	public void startDownload() {
		// The no-argument Handler constructor binds to the calling thread's Looper. Called from
		// onStartCommand on the main thread, this means handleMessage and installApk run there.
		DownloadHandler handler = new DownloadHandler(this);
		Message message = new Message();
		new Thread(new DownloadTask(this, message, handler)).start();
	}

	/**
	 * Streams url into path and returns the number of bytes written. It throws on a 404 response
	 * and lets connection or file I/O errors propagate to DownloadTask.
	 */
	public long downloadFile(String url, String path) throws Exception {
		int totalSize = 0;
		int currentSize = 0;
		int percent = 0;
		URL loadurl = null;
		HttpURLConnection conn = null;
		InputStream is = null;
		OutputStream oos = null;

		loadurl = new URL(url);
		conn = (HttpURLConnection) loadurl.openConnection();
		conn.setConnectTimeout(10 * 1000);
		conn.setReadTimeout(10 * 1000);
		conn.setUseCaches(false);
		totalSize = conn.getContentLength();
		Log.d("dev", "totalsize==" + totalSize);

		if (conn.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
			throw new Exception("fail!");
		}
		is = conn.getInputStream();
		File file = new File(path);
		oos = new FileOutputStream(file);

		byte[] bss = new byte[1024];
		int len = 0;
		while ((len = is.read(bss)) != -1) {
			oos.write(bss, 0, len);
			currentSize += len;
			// 更新通知栏的Progress信息，尽量减少刷新的频率
			if (percent == 0 || (currentSize * 100L) / totalSize - 1 >= percent) {
				percent++;
				remoteViews.setTextViewText(R.id.notificationPercent,
						percent + "%");
				remoteViews.setProgressBar(R.id.notificationProgress, 100,
						percent, false);
				notificationManager.notify(0, notification);
			}
		}
		Log.d("dev", "file.size==" + file.length());
		if (conn != null) {
			conn.disconnect();
		}
		is.close();
		oos.flush();
		oos.close();
		return currentSize;
	}

	final void installApk() {
		// 下载完毕后，取消Notification的显示，然后启动安装程序
		notificationManager.cancel(0);
		stopSelf();// 停掉服务自身
		// The signature check comes before the intent is built; a mismatching or unreadable
		// archive is deleted and never offered to the installer.
		File apkFile = new File(apkPath);
		if (!hasSameSignatures(apkFile)) {
			Log.w(logTag, "apk signature does not match installed package");
			apkFile.delete();
			return;
		}
		Uri uri = Uri.fromFile(apkFile);
		Intent intent = new Intent("android.intent.action.VIEW");

		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		startActivity(intent);
	}

	/**
	 * True only when the archive and the installed app carry equal sets of signatures. Order is
	 * ignored, so {A, B} matches {B, A}, but {A} against {A, B} fails. An unparsable or unsigned
	 * archive, or a missing own-package entry, gives false.
	 */
	private boolean hasSameSignatures(File apkFile) {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archiveInfo = pm.getPackageArchiveInfo(
					apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			if (archiveInfo == null || archiveInfo.signatures == null
					|| archiveInfo.signatures.length == 0) {
				return false;
			}
			PackageInfo installedInfo = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			if (installedInfo.signatures == null) {
				return false;
			}
			return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
