package com.norlanex.qiangmi.utils;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileUtil {
	/**
	 * 检查SD卡是否挂载
	 */
	public static boolean isSdCardMounted() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}
	
	/**
	 * 创建目录
	 */
	public static boolean createDir(String dirPath) {
		// False for a null path or when mkdirs fails; true when the path already exists, even as a
		// plain file.
		boolean result = false;
		if (dirPath == null) {
			return result;
		}
		File dir = new File(dirPath);
		if (dir.exists()) {
			result = true;
		} else {
			result = dir.mkdirs();
		}
		return result;
	}
	
	/**
	 * 创建文件
	 */
	public static boolean createFile(String filePath) {
		boolean result = false;
		if (!StringUtils.isEmpty(filePath)) {
			File file = new File(filePath);
			// An existing file is deleted and then created again empty, so its contents are lost.
			if (file.exists()) {
				file.delete();
			} else {
				// Parent is taken at the last "/". A path with no "/" gives an empty parent, which
				// cannot be created, so the result stays false.
				int lastIndexOf = filePath.lastIndexOf("/");
				String dirPath = filePath.substring(0, Math.max(lastIndexOf, 0));
				boolean isDirCreated = createDir(dirPath);
				if (!isDirCreated)
					return result;
			}
			try {
				file.createNewFile();
				result = true;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

}
