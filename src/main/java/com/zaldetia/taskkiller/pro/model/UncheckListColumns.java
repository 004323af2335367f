/*
 * Column names for the uncheck_list table: an autoincrement id and a text package name.
 */
package com.zaldetia.taskkiller.pro.model;

public class UncheckListColumns {
	final UncheckListTable table;
	public static final String ID = "id";
	public static final String PACKAGE_NAME = "packageName";
	
	public UncheckListColumns(UncheckListTable table) {
		this.table = table;
	}
}
