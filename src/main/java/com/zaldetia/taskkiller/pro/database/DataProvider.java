/*
 * Serves four SQLite tables through content URIs whose last path segment is the table name. The
 * static init method must run before any request: it reads this class's authority from the app's
 * own manifest, registers the four paths with the shared URI matcher, and publishes the matching
 * content URIs on the model classes. If init has not run, the matcher holds no paths and every URI
 * resolves to no table. Each query, insert, update and delete maps the URI to a table through the
 * matcher and getTableName, opens the database through openDatabase, and notifies observers after
 * writes.
 */
package com.zaldetia.taskkiller.pro.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.talmetec.Logger;
import com.zaldetia.taskkiller.pro.model.AppStatistic;
import com.zaldetia.taskkiller.pro.model.IgnoreListTable;
import com.zaldetia.taskkiller.pro.model.KillStatistic;
import com.zaldetia.taskkiller.pro.model.UncheckListTable;

public class DataProvider extends ContentProvider {
    /**
     * Match codes stored in URI_MATCHER by addUris; each code must have a case in getTableName.
     */
    private final static int CODE_APP_STATISTICS = 2;
    private final static int CODE_IGNORE_LIST = 1;
    private final static int CODE_KILL_STATISTICS = 3;
    private final static int CODE_UNCHECK_LIST = 0;
    private static final String TAG = "DataProvider";
    /**
     * File name given to DatabaseHelper in onCreate.
     */
    public static final String DATABASE_NAME = "_speed_boost.db";
    /**
     * Passed to DatabaseHelper; moving from 1 to 2 makes onUpgrade create the two statistics
     * tables.
     */
    public static final int DATABASE_VERSION = 2;
    /**
     * URIs that match no path yield NO_MATCH, which getTableName turns into null.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Set by init from the manifest and read by addUris and initContentUris; when no provider
     * entry matches it stays null, and the content URIs then contain the text "null" as their
     * authority.
     */
    public static String authority;
    /**
     * Created in onCreate; openDatabase depends on it.
     */
    private DatabaseHelper dbHelper;

    /**
     * The cases must equal the codes passed to addURI in addUris. Any other code, including
     * NO_MATCH, returns null.
     */
    private String getTableName(int code) {
        String tableName = null;
        switch (code) {
            case CODE_UNCHECK_LIST:
                tableName = "uncheck_list";
                break;
            case CODE_IGNORE_LIST:
                tableName = "ignore_list";
                break;
            case CODE_APP_STATISTICS:
                tableName = "app_statistics";
                break;
            case CODE_KILL_STATISTICS:
                tableName = "kill_statistics";
                break;
        }
        return tableName;
    }

    /**
     * Scans the providers declared in this app's package info for the first one whose class name
     * matches clazz, and returns its authority. Returns null when no entry matches or the package
     * lookup throws NameNotFoundException, which is printed rather than rethrown.
     */
    public static String getAuthority(Context context, Class clazz) {
        String result = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            String name = clazz.getName();
            ProviderInfo[] providers = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers;
            int length = providers.length;
            int i = 0;
            ProviderInfo providerInfo = null;
            // first provider declared for the class, either by full or by relative name
            while (i < length) {
                ProviderInfo candidate = providers[i];
                // Both forms are compared because buildClassName only prefixes the package; a full
                // manifest name such as "a.b.X" only matches through the first test.
                if (name.equals(candidate.name) || name.equals(buildClassName(packageName, candidate.name))) {
                    providerInfo = candidate;
                    break;
                }
                i++;
            }
            if (providerInfo != null) {
                result = providerInfo.authority;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } finally {
            System.gc();
        }
        Logger.debug("DataProvider", "Authority = " + result);
        return result;
    }

    /**
     * Expands a manifest class name against the package: "a.b" with ".X" gives "a.b.X", and "a.b"
     * with "X" also gives "a.b.X" because a dot is inserted.
     */
    private static String buildClassName(String packageName, String className) {
        StringBuilder stringBuilder = new StringBuilder();
        if (className.startsWith(".")) {
            stringBuilder = stringBuilder.append(packageName).append(className);
        } else {
            stringBuilder = stringBuilder.append(packageName).append(".").append(className);
        }
        return stringBuilder.toString();
    }

    /**
     * Uses the current authority, so it must run after authority is set; the paths must match the
     * table names in getTableName.
     */
    private static void addUris() {
        URI_MATCHER.addURI(authority, "uncheck_list", CODE_UNCHECK_LIST);
        URI_MATCHER.addURI(authority, "ignore_list", CODE_IGNORE_LIST);
        URI_MATCHER.addURI(authority, "app_statistics", CODE_APP_STATISTICS);
        URI_MATCHER.addURI(authority, "kill_statistics", CODE_KILL_STATISTICS);
    }

    /**
     * The order matters: authority is assigned first because both following calls read it.
     */
    public static void init(Context context) {
        authority = getAuthority(context, DataProvider.class);
        addUris();
        initContentUris();
    }

    /**
     * The path segments equal the ones registered in addUris, so URIs taken from the model classes
     * match back to their tables.
     */
    private static void initContentUris() {
        UncheckListTable.CONTENT_URI = Uri.parse("content://" + authority + "/uncheck_list");
        IgnoreListTable.CONTENT_URI = Uri.parse("content://" + authority + "/ignore_list");
        AppStatistic.CONTENT_URI = Uri.parse("content://" + authority + "/app_statistics");
        KillStatistic.CONTENT_URI = Uri.parse("content://" + authority + "/kill_statistics");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String tableName = getTableName(URI_MATCHER.match(uri));
        SQLiteDatabase openDatabase = openDatabase();
        int i = 0;
        if (openDatabase != null) {
            i = openDatabase.delete(tableName, selection, selectionArgs);
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return i;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        String tableName = getTableName(URI_MATCHER.match(uri));
        // Unlike the other operations, insert rejects an unmatched URI up front;
        // addUncheckedPackage catches this exception.
        if (tableName == null) {
            throw new IllegalArgumentException("Unknown URL:" + uri.toString());
        }
        Uri resultUri;
        SQLiteDatabase openDatabase = openDatabase();
        if (openDatabase != null) {
            long insert = openDatabase.insert(tableName, null, contentValues);
            // SQLiteDatabase.insert returns -1 on failure, and row ids start at 1, so only a
            // stored row yields a URI; inserting row 5 yields the table URI with "/5" appended.
            if (insert > 0) {
                resultUri = ContentUris.withAppendedId(uri, insert);
            } else {
                resultUri = null;
            }
            if (resultUri != null) {
                // The notification goes to the row URI, which reaches cursors watching the table
                // URI because cursor notification also covers descendant URIs.
                getContext().getContentResolver().notifyChange(resultUri, null);
            }
        } else {
            resultUri = null;
        }
        return resultUri;
    }

    /**
     * Makes at most two attempts: after a first failure it closes the helper and tries again.
     * Returns null if both fail, which the callers turn into 0 rows or a null result.
     */
    private SQLiteDatabase openDatabase() {
        SQLiteDatabase database = null;
        try {
            database = this.dbHelper.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
            this.dbHelper.close();
            try {
                database = this.dbHelper.getWritableDatabase();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return database;
    }

    @Override
    public boolean onCreate() {
        // SQLiteOpenHelper opens nothing here; the file is created or upgraded on the first
        // getWritableDatabase call in openDatabase.
        this.dbHelper = new DatabaseHelper(this, getContext(), DATABASE_NAME, null, DATABASE_VERSION);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = URI_MATCHER.match(uri);
        Cursor cursor = null;
        SQLiteDatabase openDatabase = openDatabase();
        if (openDatabase != null) {
            cursor = openDatabase.query(getTableName(match), projection, selection, selectionArgs, null, null, sortOrder);
            if (cursor != null) {
                // Ties the cursor to the requested URI, so the notifyChange calls in insert,
                // update and delete on this table reach it.
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
            }
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        // Returns the number of rows changed, or 0 when the database cannot be opened, and
        // notifies the URI either way.
        String tableName = getTableName(URI_MATCHER.match(uri));
        SQLiteDatabase openDatabase = openDatabase();
        int i = 0;
        if (openDatabase != null) {
            i = openDatabase.update(tableName, contentValues, selection, selectionArgs);
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return i;
    }
}
