package com.zaldetia.taskkiller.pro.model;

/**
 * Constant names are stored as text in kill_statistics.reason. Renaming one makes old rows
 * unreadable.
 */
public enum KillReason {
	REASON_CONTENT_NONE,			//no reason
	REASON_CONTENT_CPU_LIMIT,		//cpu limit
	REASON_CONTENT_MEM_LIMIT,		//memory limit
	REASON_CONTENT_USR_CLICK,		//user click
}
