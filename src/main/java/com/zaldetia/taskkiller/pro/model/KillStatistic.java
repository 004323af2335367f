/*
 * One batch kill record for the kill_statistics table: reason, number of apps killed, memory
 * released and time. It creates its table, converts itself to ContentValues and back from a cursor
 * row, and stores the reason as its enum constant name. Records sort newest first.
 */
package com.zaldetia.taskkiller.pro.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

public class KillStatistic {
	private long id;
	/**
	 * Defaults to the no-reason value, so toContentValues can call name() on a freshly built
	 * object.
	 */
	private KillReason reason = KillReason.REASON_CONTENT_NONE;
	private int appCount;
	private long memoryReleased;
	private long killDate;
	public static Uri CONTENT_URI;
	public static final String TABLE_NAME = "kill_statistics";
	public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME + "("
			+ KillStatisticColumns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ KillStatisticColumns.REASON + " TEXT,"
			+ KillStatisticColumns.APP_COUNT + " INTEGER,"
			+ KillStatisticColumns.MEMORY_RELEASED + " LONG,"
			+ KillStatisticColumns.KILL_DATE + " LONG)";
	
    /**
     * A null item gives empty values. The id is left to the table's autoincrement.
     */
    public static ContentValues toContentValues(KillStatistic item) {
    	ContentValues values = new ContentValues();
    	if(item != null) {
	    	values.put(KillStatisticColumns.REASON, item.getReason().name());
			values.put(KillStatisticColumns.APP_COUNT, item.getAppCount());
			values.put(KillStatisticColumns.MEMORY_RELEASED, item.getMemoryReleased());
			values.put(KillStatisticColumns.KILL_DATE, item.getKillDate());
    	}
    	return values;
    }
    
    /**
     * Reads the cursor's current row by column name. A null cursor gives null.
     */
    public static KillStatistic fromCursor(Cursor cursor) {
    	KillStatistic item = null;
    	if(cursor != null) {
    		item = new KillStatistic();
    		item.setId(cursor.getLong(cursor.getColumnIndex(KillStatisticColumns.ID)));
    		// The stored text must match an enum constant name exactly, or valueOf throws
    		// IllegalArgumentException. Null or empty text falls back to REASON_CONTENT_NONE.
    		String reason = cursor.getString(cursor.getColumnIndex(KillStatisticColumns.REASON));
    		if(!TextUtils.isEmpty(reason)) {
    			item.setReason(KillReason.valueOf(reason));
    		} else {
    			item.setReason(KillReason.REASON_CONTENT_NONE);
    		}
    		item.setAppCount(cursor.getInt(cursor.getColumnIndex(KillStatisticColumns.APP_COUNT)));
    		item.setMemoryReleased(cursor.getLong(cursor.getColumnIndex(KillStatisticColumns.MEMORY_RELEASED)));
    		item.setKillDate(cursor.getLong(cursor.getColumnIndex(KillStatisticColumns.KILL_DATE)));
    	}
    	return item;
    }
    
    public static String getSortOrder() {
    	return KillStatisticColumns.KILL_DATE + " DESC";
    }
    
    public static void createTable(SQLiteDatabase db) {
    	db.execSQL(CREATE_TABLE_SQL);
    }
	
	public void setAppCount(int appCount) {
		this.appCount = appCount;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	public void setReason(KillReason reason) {
		this.reason = reason;
	}
	
	public long getId() {
		return id;
	}
	
	public void setKillDate(long killDate) {
		this.killDate = killDate;
	}

	public long getKillDate() {
		return killDate;
	}

	public void setMemoryReleased(long memoryReleased) {
		this.memoryReleased = memoryReleased;
	}

	public int getAppCount() {
		return appCount;
	}

	public long getMemoryReleased() {
		return memoryReleased;
	}

	public KillReason getReason() {
		return reason;
	}
}
