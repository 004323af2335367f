/*
 * Creates and upgrades the provider's database. A new file gets all four tables. An upgrade that
 * crosses from version 1 to 2 or later creates only the two statistics tables and leaves the two
 * list tables as they are.
 */
package com.zaldetia.taskkiller.pro.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaldetia.taskkiller.pro.model.AppStatistic;
import com.zaldetia.taskkiller.pro.model.IgnoreListTable;
import com.zaldetia.taskkiller.pro.model.KillStatistic;
import com.zaldetia.taskkiller.pro.model.UncheckListTable;

public class DatabaseHelper extends SQLiteOpenHelper {
    final DataProvider provider;

    public DatabaseHelper(DataProvider provider, Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
        this.provider = provider;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        UncheckListTable.createTable(database);
        IgnoreListTable.createTable(database);
        AppStatistic.createTable(database);
        KillStatistic.createTable(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // A move from 1 to 2 enters this branch; a move from 2 to a later version does not, so
        // nothing runs then.
        if (oldVersion <= 1 && newVersion >= 2) {
            AppStatistic.createTable(database);
            KillStatistic.createTable(database);
        }
    }
}
