/*
 * Defines the ignore_list table, one package name per row, and creates it only if it is absent, so
 * repeat calls do nothing. CONTENT_URI stays null until assigned.
 */
package com.zaldetia.taskkiller.pro.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class IgnoreListTable {
	public static Uri CONTENT_URI;
	public static final String TABLE_NAME = "ignore_list";
	public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME + "("
			+ IgnoreListColumns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ IgnoreListColumns.PACKAGE_NAME + " TEXT)";
			
	public static void createTable(SQLiteDatabase db) {
    	db.execSQL(IgnoreListTable.CREATE_TABLE_SQL);
    }
}
