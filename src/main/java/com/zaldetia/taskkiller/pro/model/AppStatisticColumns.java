/*
 * Column names for the app_statistics table. They are shared by its CREATE statement, the
 * ContentValues keys and the cursor reads, so any rename must hold in all three.
 */
package com.zaldetia.taskkiller.pro.model;

public class AppStatisticColumns {
	final AppStatistic table;
	public static final String ID = "id";
	public static final String PACKAGE_NAME = "package_name";
	public static final String KILL_COUNT = "kill_count";
	public static final String AVG_MEMORY_USED = "avg_memory_used";
	public static final String LAST_KILL_DATE = "last_kill_date";
	
	public AppStatisticColumns(AppStatistic table) {
		this.table = table;
	}
}
