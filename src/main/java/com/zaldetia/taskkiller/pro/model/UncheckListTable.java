/*
 * Defines the uncheck_list table, one package name per row, with the same layout as the ignore
 * list. It is created only when absent, so repeat calls do nothing. CONTENT_URI stays null until
 * assigned.
 */
package com.zaldetia.taskkiller.pro.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class UncheckListTable {
	public static Uri CONTENT_URI;
	public static final String TABLE_NAME = "uncheck_list";
	public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME + "("
			+ UncheckListColumns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ UncheckListColumns.PACKAGE_NAME + " TEXT)";
			
	public static void createTable(SQLiteDatabase db) {
    	db.execSQL(UncheckListTable.CREATE_TABLE_SQL);
    }
}
