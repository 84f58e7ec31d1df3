/*
 * Acts as an uncaught exception handler that writes the failing stack trace to a text file named
 * after the current minute, then ends the process. Before writing, it empties the crash directory
 * from AppStorage once that directory holds ten or more entries. The trace file itself goes under
 * the context's external cache directory.
 */
package com.norlanex.qiangmi.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

public class CrashTool implements Thread.UncaughtExceptionHandler {

	private final String logTag = CrashTool.class.getSimpleName();

	Context context;
	
	public CrashTool(Context context)
	{
		super();
		this.context = context;
	}
	
	private void killApp() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	//写入堆栈信息到文件
	private void writeStackTrace(File file,Throwable ex) throws IOException
	{
		// Prints the throwable and then each cause in turn into one string. printStackTrace
		// already prints a throwable's "Caused by" sections, so each cause appears more than once
		// in the file.
		StringBuffer sb = new StringBuffer();
		StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String stacktrace = result.toString();
        sb.append(stacktrace);
        
        // Uses the platform default charset and overwrites any file with the same name.
        FileOutputStream out = new FileOutputStream(file);
        out.write(sb.toString().getBytes());
        out.close();
	}
	
	private void handleCrash(Throwable ex) {
		//处理最多cache10个crash记录
		String crashPath = AppStorage.getInstance().getCrashDir();
		File crashDir = crashPath == null ? null : new File(crashPath);
		if (crashDir != null && crashDir.isDirectory()) 
		{
			File[] listFiles = crashDir.listFiles();
			// With ten or more entries, every file is deleted, not only the oldest.
			if (listFiles.length >= 10) {
				for (File f : listFiles) {
					f.delete();
				}
			}
		}
				
		// The name has minute precision, so a second crash in the same minute overwrites the first
		// one's file.
		String crashFileName = context.getExternalCacheDir() + File.separator + DateUtil.formatMinute(new Date(System.currentTimeMillis())) + ".txt" ;
		FileUtil.createFile(crashFileName);
		File crashFile = new File(crashFileName);
		try {
			crashFile.createNewFile();
			writeStackTrace(crashFile, ex);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	@Override
	public void uncaughtException(Thread thread, final Throwable ex) 
	{
		handleCrash(ex);
		Log.e(logTag, ex.getMessage(), ex);
		try {
			// Waits half a second before killing the process; an interrupt only ends the wait
			// early.
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
		killApp();
	}

}
