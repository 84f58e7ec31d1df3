/*
 * Lazily creates one shared holder of the app's storage paths and works out the root directory
 * once, during construction. With external storage mounted, the root is Android/data/<package>
 * under it; otherwise it sits under a relative "../" path. The getters join a subdirectory name
 * onto that root, create the directory if needed, and return the path, or null when it cannot be
 * created.
 */
package com.norlanex.qiangmi.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class AppStorage {

	private static AppStorage instance = null;

	private String packageName = "com.norlanex.qiangmi";
	private String rootDir = "";
	private String rootParentDir = "";
	private String fileDir = "";
	private String fileDirName = "file";
	private String extraDirName = "";
	private String imageDirName = "image";
	private String crashDirName = "crash";
	private String crashDir = "";

	private AppStorage() {
		initDirs();
	}

	public static AppStorage getInstance() {
		if (instance == null) {
			createInstance();
		}
		return instance;
	}

	/**
	 * The second null check under the lock means two threads that both saw null in getInstance
	 * build only one instance.
	 */
	private static synchronized void createInstance() {
		if (instance == null) {
			instance = new AppStorage();
		}
	}

	public void initDirs() {
		if (FileUtil.isSdCardMounted()) {
			rootParentDir = "" + Environment.getExternalStorageDirectory();
			rootDir = rootParentDir + File.separator + "Android"
					+ File.separator + "data" + File.separator + packageName;
		} else {
			rootParentDir = "../";
			rootDir = rootParentDir + File.separator + packageName;
		}
		Log.d("storage", "rootparent==" + rootParentDir);
		Log.d("storage", "root==" + rootDir);
		FileUtil.createDir(rootDir);
	}

	/**
	 * Returns null when the directory neither exists nor can be made, so callers must check before
	 * use.
	 */
	public String getFileDir() {
		fileDir = rootDir + File.separator + fileDirName;
		if (FileUtil.createDir(fileDir)) {
			return fileDir;
		}
		return null;
	}
	
	public String getCrashDir() {
		crashDir = rootDir + File.separator + crashDirName;
		if (FileUtil.createDir(crashDir)) {
			return crashDir;
		}
		return null;
	}
}
