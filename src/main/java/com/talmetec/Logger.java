package com.talmetec;

import android.content.Context;
import android.util.Log;

import com.zaldetia.taskkiller.pro.BuildFlags;

/**
 * Writes to android.util.Log in a debug build and stays silent otherwise. In a debug build init
 * also sends System.out and System.err to the log.
 */
public class Logger {

	public static void init(Context context) {
		if (BuildFlags.DEBUG) {
			System.setOut(new LogcatPrintStream(Log.INFO, "System.out"));
			System.setErr(new LogcatPrintStream(Log.WARN, "System.err"));
		}
	}

	public static void log(String tag, String msg) {
		log(Log.INFO, tag, msg);
	}

	public static void log(int priority, String tag, String msg) {
		if (BuildFlags.DEBUG) {
			Log.println(priority, tag, msg);
		}
	}

	public static void debug(String tag, String msg) {
		log(Log.DEBUG, tag, msg);
	}

	public static void error(String tag, String msg) {
		log(Log.ERROR, tag, msg);
	}

	public static void e(String tag, String msg) {
		log(Log.ERROR, tag, msg);
	}

	public static void e(String tag, String msg, Throwable tr) {
		if (BuildFlags.DEBUG) {
			Log.e(tag, msg, tr);
		}
	}
}
