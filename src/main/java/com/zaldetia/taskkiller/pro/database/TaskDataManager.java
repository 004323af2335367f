/*
 * Wraps ContentResolver calls against the provider's content URIs for the ignore list, uncheck
 * list, app statistics and kill statistics. Each method builds a selection on one column, sends it
 * through the resolver, and turns the cursor into strings, a count, a flag or model objects,
 * closing the cursor afterwards. Many methods catch and print exceptions and return an empty list,
 * 0 or null instead. The URIs are the static fields filled by DataProvider.init, so that call must
 * come first. One shared instance keeps the resolver of the first context passed in.
 */
package com.zaldetia.taskkiller.pro.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.text.TextUtils;

import com.talmetec.Logger;
import com.zaldetia.taskkiller.pro.core2.AppSettings;
import com.zaldetia.taskkiller.pro.core2.SystemOptimizer;
import com.zaldetia.taskkiller.pro.model.AppStatistic;
import com.zaldetia.taskkiller.pro.model.IgnoreListTable;
import com.zaldetia.taskkiller.pro.model.KillReason;
import com.zaldetia.taskkiller.pro.model.KillStatistic;
import com.zaldetia.taskkiller.pro.model.UncheckListTable;

import java.util.ArrayList;
import java.util.List;

public class TaskDataManager {
    /**
     * Created on the first getInstance call; contexts passed to later calls are not used.
     */
    private static TaskDataManager instance;
    private final String TAG = TaskDataManager.class.getSimpleName();
    private final ContentResolver resolver;

    private TaskDataManager(Context context) {
        this.resolver = context.getContentResolver();
    }

    public static TaskDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new TaskDataManager(context);
        }
        return instance;
    }

    /**
     * Reads the packageName column of every row in the order the provider returns, since no sort
     * order is given; there is no catch here, so a failing query propagates.
     */
    public List<String> getIgnoredPackages() {
        List<String> ignoreList = new ArrayList<String>();
        Cursor cursor = this.resolver.query(IgnoreListTable.CONTENT_URI, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ignoreList.add(cursor.getString(cursor.getColumnIndex("packageName")));
            }
            cursor.close();
        }
        return ignoreList;
    }

    /**
     * Does not check for an existing row; initDefaultIgnoreList calls isIgnored first to avoid
     * adding the same name twice.
     */
    public void addIgnoredPackage(String packageName) {
        try {
            ContentValues values = new ContentValues();
            values.put("packageName", packageName);
            this.resolver.insert(IgnoreListTable.CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeIgnoredPackage(String packageName) {
        try {
            // Removes every row whose packageName equals the argument.
            this.resolver.delete(IgnoreListTable.CONTENT_URI, "packageName=?", new String[]{packageName});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null selection makes the provider delete all rows of the ignore list.
     */
    public void clearIgnoredPackages() {
        this.resolver.delete(IgnoreListTable.CONTENT_URI, null, null);
    }

    /**
     * Rebuilds the ignore list: it clears the table, calls SystemOptimizer.saveSystemPackages,
     * then adds each protected package that is installed on the device. The isIgnored check keeps
     * a package from being added twice, for example when it appears more than once in
     * PROTECTED_PACKAGES or is already present after the earlier steps.
     */
    public static void initDefaultIgnoreList(Context context) {

        TaskDataManager dbman = TaskDataManager.getInstance(context);
        dbman.clearIgnoredPackages();
        SystemOptimizer.saveSystemPackages(context);


        PackageManager pm = context.getPackageManager();
        for (int i = 0; i < AppSettings.PROTECTED_PACKAGES.length; i++) {
            String pkg;
            try {
                pkg = AppSettings.PROTECTED_PACKAGES[i];
                // Used only for its exception: when the package is not installed,
                // NameNotFoundException skips the add for that entry and the loop goes on.
                pm.getPackageInfo(pkg, 0);
                if (!dbman.isIgnored(pkg)) {
                    dbman.addIgnoredPackage(pkg);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same reading as getIgnoredPackages, but any exception yields the rows collected so far.
     */
    public List<String> getUncheckedPackages() {
        List<String> uncheckList = new ArrayList<String>();
        try {
            Cursor cursor = this.resolver.query(UncheckListTable.CONTENT_URI, null, null, null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    uncheckList.add(cursor.getString(cursor.getColumnIndex("packageName")));
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uncheckList;
    }

    public void addUncheckedPackage(String packageName) {
        ContentValues values = new ContentValues();
        values.put("packageName", packageName);
        try {
            // The provider throws IllegalArgumentException when the URI matches no table, for
            // example before DataProvider.init has registered the paths; it is logged instead of
            // propagated.
            this.resolver.insert(UncheckListTable.CONTENT_URI, values);
        } catch (IllegalArgumentException e) {
            Logger.error(TAG, "IllegalArgumentException for Unknown URL...ERROR");
        }
    }

    public void removeUncheckedPackage(String packageName) {
        this.resolver.delete(UncheckListTable.CONTENT_URI, "packageName=?", new String[]{packageName});
    }

    /**
     * True when at least one row has this package name, because moveToFirst returns false on an
     * empty cursor; false also when the query returns null.
     */
    public boolean isUnchecked(String packageName) {
        boolean result = false;
        Cursor cursor = this.resolver.query(UncheckListTable.CONTENT_URI, null, "packageName=?", new String[]{packageName}, null);
        if (cursor != null) {
            result = cursor.moveToFirst();
            cursor.close();
        }
        return result;
    }

    public boolean isIgnored(String packageName) {
        boolean result = false;
        Cursor cursor = this.resolver.query(IgnoreListTable.CONTENT_URI, null, "packageName=?", new String[]{packageName}, null);
        if (cursor != null) {
            result = cursor.moveToFirst();
            cursor.close();
        }
        return result;
    }

    public void updateAppStatistics(AppStatistic appStatistic) {
        if (appStatistic != null) {
            try {
                // Matches the row by the id column set from getId; the count of changed rows is
                // discarded.
                resolver.update(
                        AppStatistic.CONTENT_URI,
                        AppStatistic.toContentValues(appStatistic),
                        "id=?",
                        new String[]{String.valueOf(appStatistic.getId())});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void updateKillStatistics(KillStatistic killStatistic) {
        if (killStatistic != null) {
            try {
                resolver.update(
                        KillStatistic.CONTENT_URI,
                        KillStatistic.toContentValues(killStatistic),
                        "id=?",
                        new String[]{String.valueOf(killStatistic.getId())});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void insertAppStatistics(AppStatistic appStatistic) {
        if (appStatistic != null) {
            try {
                resolver.insert(
                        AppStatistic.CONTENT_URI,
                        AppStatistic.toContentValues(appStatistic));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void deleteAppStatistics(AppStatistic appStatistic) {
        if (appStatistic != null) {
            // Deletes by package name rather than by id, so every row with that package_name is
            // removed.
            deleteAppStatisticsByPackage(appStatistic.getPackageName());
        }
    }

    public void deleteAppStatisticsByPackage(String packageName) {
        // TextUtils.isEmpty treats null and "" alike, so neither reaches the provider.
        if (!TextUtils.isEmpty(packageName)) {
            try {
                resolver.delete(
                        AppStatistic.CONTENT_URI,
                        "package_name=?",
                        new String[]{packageName});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void insertKillStatistics(KillStatistic killStatistic) {
        if (killStatistic != null) {
            try {
                resolver.insert(
                        KillStatistic.CONTENT_URI,
                        KillStatistic.toContentValues(killStatistic));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void deleteKillStatistics(KillStatistic killStatistic) {
        if (killStatistic != null) {
            try {
                resolver.delete(
                        KillStatistic.CONTENT_URI,
                        "id=?",
                        new String[]{String.valueOf(killStatistic.getId())});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the earliest kill_date among user-click kills, found by sorting ascending and
     * reading only the first row; 0 when there are none or the query fails.
     */
    public long getFirstUserClickKillTime() {
        long firstTime = 0;
        try {
            Cursor cursor = resolver.query(KillStatistic.CONTENT_URI,
                    null,
                    "reason = ?",
                    new String[]{KillReason.REASON_CONTENT_USR_CLICK.toString()},
                    "kill_date ASC");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    KillStatistic statistic = KillStatistic.fromCursor(cursor);
                    if (statistic != null) {
                        firstTime = statistic.getKillDate();
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return firstTime;
    }

    public int getKillCountSince(long time) {
        int count = 0;
        try {
            // time is a span back from now: with a clock of 10,000,000 ms and time 3,600,000 the
            // cutoff is 6,400,000, and only kills strictly after it count.
            long actualTime = System.currentTimeMillis() - time;
            Cursor cursor = resolver.query(KillStatistic.CONTENT_URI,
                    null,
                    "kill_date > ? AND reason = ?",
                    new String[]{String.valueOf(actualTime), KillReason.REASON_CONTENT_USR_CLICK.name()},
                    KillStatistic.getSortOrder());
            if (cursor != null) {
                // getCount gives the row total without converting any row.
                count = cursor.getCount();
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Returns every kill record in KillStatistic's sort order; rows for which fromCursor returns
     * null are left out.
     */
    public List<KillStatistic> getKillStatistics() {
        List<KillStatistic> list = new ArrayList<KillStatistic>();
        try {
            Cursor cursor = resolver.query(KillStatistic.CONTENT_URI,
                    null,
                    null,
                    null,
                    KillStatistic.getSortOrder());
            if (cursor != null) {
                KillStatistic statistic;
                while (cursor.moveToNext()) {
                    statistic = KillStatistic.fromCursor(cursor);
                    if (statistic != null) {
                        list.add(statistic);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns every app record in AppStatistic's sort order, skipping rows that fromCursor cannot
     * convert.
     */
    public List<AppStatistic> getAppStatistics() {
        List<AppStatistic> list = new ArrayList<AppStatistic>();
        try {
            Cursor cursor = resolver.query(AppStatistic.CONTENT_URI,
                    null,
                    null,
                    null,
                    AppStatistic.getSortOrder());
            if (cursor != null) {
                AppStatistic statistic;
                while (cursor.moveToNext()) {
                    statistic = AppStatistic.fromCursor(cursor);
                    if (statistic != null) {
                        list.add(statistic);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 返回从现在了到time以前的记录
     */
    public List<KillStatistic> getKillStatisticsSince(long time) {
        List<KillStatistic> list = new ArrayList<KillStatistic>();
        try {
            // With time 86,400,000 the cutoff is one day before now, so only kills from the last
            // day are returned.
            long actualTime = System.currentTimeMillis() - time;
            Cursor cursor = resolver.query(KillStatistic.CONTENT_URI,
                    null, "kill_date > ?",
                    new String[]{String.valueOf(actualTime)},
                    KillStatistic.getSortOrder());
            if (cursor != null) {
                KillStatistic statistic;
                while (cursor.moveToNext()) {
                    statistic = KillStatistic.fromCursor(cursor);
                    if (statistic != null) {
                        list.add(statistic);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 返回从现在了到time以前的记录
     */
    public List<AppStatistic> getAppStatisticsSince(long time) {
        List<AppStatistic> list = new ArrayList<AppStatistic>();
        try {
            // Filters on last_kill_date with the same now minus time cutoff as
            // getKillStatisticsSince.
            Cursor cursor = resolver.query(AppStatistic.CONTENT_URI,
                    null,
                    "last_kill_date > ?",
                    new String[]{String.valueOf(System.currentTimeMillis() - time)},
                    AppStatistic.getSortOrder());
            if (cursor != null) {
                AppStatistic statistic;
                while (cursor.moveToNext()) {
                    statistic = AppStatistic.fromCursor(cursor);
                    if (statistic != null) {
                        list.add(statistic);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Converts only the first matching row; returns null for an empty name, when no row matches,
     * or when the query fails.
     */
    public AppStatistic getAppStatisticsByPackage(String packageName) {
        AppStatistic statistic = null;
        try {
            if (!TextUtils.isEmpty(packageName)) {
                Cursor cursor = resolver.query(AppStatistic.CONTENT_URI,
                        null,
                        "package_name=?",
                        new String[]{packageName},
                        null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        statistic = AppStatistic.fromCursor(cursor);
                    }
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statistic;
    }
}
