/*
 * Holds one kill event, with its reason, app count, memory amount and time, and renders it as one
 * dash-separated text line.
 */
package com.zaldetia.taskkiller.pro.model;

import com.talmetec.FileSizeFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class KillLog {
	private KillReason reason;
	private int appCount;
	private long memoryUsed;
	private long killDate;
	/**
	 * Shared by every instance. The pattern puts the time first and the date after a comma.
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("HH:mm:ss,yyyy/MM/dd");
	
	public static KillLog parse(String str) {
		return null;
	}
	
	public int getAppCount() {
		return appCount;
	}
	
	public void setAppCount(int appCount) {
		this.appCount = appCount;
	}
	
	public void setMemoryUsed(long memoryUsed) {
		this.memoryUsed = memoryUsed;
	}

	public void setReason(KillReason reason) {
		this.reason = reason;
	}
	
	public long getMemoryUsed() {
		return memoryUsed;
	}

	public void setKillDate(long killDate) {
		this.killDate = killDate;
	}
	
	public long getKillDate() {
		return killDate;
	}
	
	@Override
	public String toString() {
		// Builds the line as: reason name, formatted kill time, app count, raw byte count, then
		// the same count in readable form, ending in a newline. A null reason prints as "null".
		StringBuilder builder = new StringBuilder();
		builder.append(reason)
		.append("-")
		.append(DATE_FORMAT.format(new Date(getKillDate())))
		.append("-")
		.append(getAppCount())
		.append("-")
		.append(getMemoryUsed())
		.append("-")
		.append(FileSizeFormatter.formatSize(getMemoryUsed()))
		.append("\n");
		return builder.toString();
	}
}
