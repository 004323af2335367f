/*
 * Column names for the ignore_list table: an autoincrement id and a text package name.
 */
package com.zaldetia.taskkiller.pro.model;

public class IgnoreListColumns {
	final IgnoreListTable table;
	public static final String ID = "id";
	public static final String PACKAGE_NAME = "packageName";
	
	public IgnoreListColumns(IgnoreListTable table) {
		this.table = table;
	}
}
