/*
 * Column names for the kill_statistics table, used alike by its CREATE statement, the
 * ContentValues keys and the cursor reads.
 */
package com.zaldetia.taskkiller.pro.model;

public class KillStatisticColumns {
	final KillStatistic table;
	public static final String ID = "id";
	public static final String REASON = "reason";
	public static final String APP_COUNT = "app_count";
	public static final String MEMORY_RELEASED = "memory_released";
	public static final String KILL_DATE = "kill_date";
	
	
	public KillStatisticColumns(KillStatistic table) {
		this.table = table;
	}
}
