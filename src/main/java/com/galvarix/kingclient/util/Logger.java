/*
 * Static logger whose only public entry is error. log prefixes the caller's line number and passes
 * the message to the matching android.util.Log method. When writeToFile is set, it also appends
 * the line to a per-day file under logDir. File errors are printed and swallowed, so logging never
 * throws to the caller.
 */
package com.galvarix.kingclient.util;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {
	private static Boolean logEnabled = true;
	private static Boolean writeToFile = true;
	/**
	 * With 'v', every level is passed through to its own Log method.
	 */
	private static char logLevel = 'v';

	private static String logDir = "/sdcard/kingclient/log";
	private static int retentionDays = 7;
	private static String logFileName = "Log.txt";
	private static SimpleDateFormat timeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	private static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");

	public static void error(String tag, String msg) {
		log(tag, msg, 'e');
	}

	private static void log(String tag, String msg, char level) {
		if (logEnabled) {
			// [0] is log, [1] the public level method, [2] the line that called it.
			StackTraceElement caller = new Throwable().getStackTrace()[2];
			msg = "  the line " + caller.getLineNumber() + msg;

			if ('e' == level && ('e' == logLevel || 'v' == logLevel)) {
				Log.e(tag, msg);
			} else if ('w' == level && ('w' == logLevel || 'v' == logLevel)) {
				Log.w(tag, msg);
			} else if ('d' == level && ('d' == logLevel || 'v' == logLevel)) {
				Log.d(tag, msg);
			} else if ('i' == level && ('d' == logLevel || 'v' == logLevel)) {
				Log.i(tag, msg);
			} else {
				// Any level not admitted by logLevel is written at verbose instead of being
				// dropped.
				Log.v(tag, msg);
			}

			// The file copy is written whichever Log branch ran.
			if (writeToFile) {
				appendToFile(String.valueOf(level), tag, msg);
			}
		}
	}

	private static void appendToFile(String level, String tag, String msg) {
		Date now = new Date();
		String date = dateFormat.format(now);
		String time = timeFormat.format(now);
		String line = time + "    " + level + "    " + tag + "    "
				+ msg;
		File destDir = new File(logDir);
		if (!destDir.exists()) {
			destDir.mkdirs();
		}

		// The date prefix gives one file per day, named like "yyyy-MM-ddLog.txt".
		File file = new File(logDir, date + logFileName);
		FileWriter fileWriter = null;
		BufferedWriter bufWriter = null;
		try {
			fileWriter = new FileWriter(file, true); // 后面这个参数代表是不是要接上文件中原来的数据，不进行覆盖
			bufWriter = new BufferedWriter(fileWriter);
			bufWriter.write(line);
			bufWriter.newLine();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (bufWriter != null) {
					// Closing the buffered writer flushes the pending line into the file writer.
					bufWriter.close();
				}
				if (fileWriter != null) {
					fileWriter.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
