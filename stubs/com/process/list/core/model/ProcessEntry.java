/*
 * Stand-in for the running-process lister library (not served by any registry): one running
 * process, as read from /proc.
 */
package com.process.list.core.model;

public class ProcessEntry {
	public final String processName;
	public final int pid;
	public final int uid;

	public ProcessEntry(String processName, int pid, int uid) {
		this.processName = processName;
		this.pid = pid;
		this.uid = uid;
	}
}
