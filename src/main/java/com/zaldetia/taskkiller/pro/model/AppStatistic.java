/*
 * Per-package kill record for the app_statistics table: package name, kill count, a running memory
 * average and the last kill time. It creates its own table, converts itself to ContentValues for
 * writes and back from a cursor row, and gives a sort order that puts the most killed apps first.
 */
package com.zaldetia.taskkiller.pro.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class AppStatistic {
	private long id;
	private String packageName;
	private int killCount;
	private long avgMemoryUsed;
	private long lastKillDate;
	/**
	 * Null until some caller assigns it.
	 */
	public static Uri CONTENT_URI;
	public static final String TABLE_NAME = "app_statistics";
	public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME + "("
			+ AppStatisticColumns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ AppStatisticColumns.PACKAGE_NAME + " TEXT,"
			+ AppStatisticColumns.KILL_COUNT + " INTEGER,"
			+ AppStatisticColumns.AVG_MEMORY_USED + " LONG,"
			+ AppStatisticColumns.LAST_KILL_DATE + " LONG)";
	
    /**
     * A null item gives empty values. The id is never written, so the table's autoincrement
     * assigns it.
     */
    public static ContentValues toContentValues(AppStatistic item) {
    	ContentValues values = new ContentValues();
    	if(item != null) {
	    	values.put(AppStatisticColumns.PACKAGE_NAME, item.getPackageName());
	    	values.put(AppStatisticColumns.KILL_COUNT, item.getKillCount());
    		values.put(AppStatisticColumns.AVG_MEMORY_USED, item.getAvgMemoryUsed());
    		values.put(AppStatisticColumns.LAST_KILL_DATE, item.getLastKillDate());
    	}
    	return values;
    }
    
    /**
     * Reads the cursor's current row by column name, so the cursor must already be positioned on a
     * row. A null cursor returns null.
     */
    public static AppStatistic fromCursor(Cursor cursor) {
    	AppStatistic item = null;
    	if(cursor != null) {
    		item = new AppStatistic();
    		item.setId(cursor.getInt(cursor.getColumnIndex(AppStatisticColumns.ID)));
    		item.setPackageName(cursor.getString(cursor.getColumnIndex(AppStatisticColumns.PACKAGE_NAME)));
    		item.setKillCount(cursor.getInt(cursor.getColumnIndex(AppStatisticColumns.KILL_COUNT)));
    		item.setAvgMemoryUsed(cursor.getLong(cursor.getColumnIndex(AppStatisticColumns.AVG_MEMORY_USED)));
    		item.setLastKillDate(cursor.getLong(cursor.getColumnIndex(AppStatisticColumns.LAST_KILL_DATE)));
    	}
    	return item;
    }
    
    public static String getSortOrder() {
    	// Ties in kill count are broken by the larger average memory, then by the most recent
    	// kill.
    	return AppStatisticColumns.KILL_COUNT + " DESC,"
                + AppStatisticColumns.AVG_MEMORY_USED + " DESC,"
                + AppStatisticColumns.LAST_KILL_DATE + " DESC";
    }
    
    public static void createTable(SQLiteDatabase db) {
    	db.execSQL(CREATE_TABLE_SQL);
    }

	public void setKillCount(int killCount) {
		this.killCount = killCount;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	public long getId() {
		return id;
	}

	public void setAvgMemoryUsed(long avgMemoryUsed) {
		this.avgMemoryUsed = avgMemoryUsed;
	}

	public String getPackageName() {
		return packageName;
	}

	/**
	 * Halves the sum of the old average and the new sample, so the newest sample weighs one half.
	 * Average 100 with sample 300 gives 200. Long division drops remainders, so 101 with 0 gives
	 * 50. Starting from 0, a first sample of 400 gives 200.
	 */
	public void addAvgMemory(long memory) {
		this.avgMemoryUsed = (this.avgMemoryUsed + memory) / 2;
	}

	public int getKillCount() {
		return killCount;
	}

	public void setLastKillDate(long lastKillDate) {
		this.lastKillDate = lastKillDate;
	}
	
	public void incrementKillCount() {
		this.killCount = this.killCount + 1;
	}

	public long getAvgMemoryUsed() {
		return avgMemoryUsed;
	}

	public long getLastKillDate() {
		return lastKillDate;
	}
}
