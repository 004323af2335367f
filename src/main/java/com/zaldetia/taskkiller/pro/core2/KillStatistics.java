/*
 * Records kill runs and derives statistics from them through TaskDataManager, with AppSettings
 * supplying the service start day and the chosen past period. saveKillRecords is the entry point
 * after a kill. It first fixes the start day if unset, then stores one summary row for the run,
 * then updates or creates one per-package row for each killed app. The readers sum the released
 * memory over the chosen period, count days since start, list per-app rows, and turn kills per day
 * into a low, medium or high frequency label.
 */
package com.zaldetia.taskkiller.pro.core2;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.talmetec.Logger;
import com.zaldetia.taskkiller.pro.R;
import com.zaldetia.taskkiller.pro.database.TaskDataManager;
import com.zaldetia.taskkiller.pro.model.AppEntry;
import com.zaldetia.taskkiller.pro.model.AppStatistic;
import com.zaldetia.taskkiller.pro.model.KillReason;
import com.zaldetia.taskkiller.pro.model.KillStatistic;

import java.util.List;

/**
 * KillStatistics handles the kill statistics:
 * 1. total memory released in the chosen past period;
 * 2. kill history (time, kill count, memory released, trigger);
 * 3. application kill statistics;
 * 4. kill frequency label.
 */
public class KillStatistics {

    /**
     * Log tag used for the kills-per-day value.
     */
    private static final String TAG = KillStatistics.class.getSimpleName();

    /**
     * Sums memory released over the summary rows returned for the chosen past period. Null rows
     * are skipped, and an empty period gives 0.
     */
    public static long getTotalKilledMemory(Context context) {
        long sum = 0;
        List<KillStatistic> killStatistics = getRecordsForPeriod(context);
        int count = killStatistics.size();
        for (int i = 0; i < count; i++) {
            KillStatistic killStatistic = killStatistics.get(i);
            if (killStatistic != null) {
                sum += killStatistic.getMemoryReleased();
            }
        }
        return sum;
    }

    /**
     * 获取 查杀 到过 低频、中频、高频三个选项标签文字
     */
    private static CharSequence pickFrequencyLabel(CharSequence[] labels, float killFrequency) {
        CharSequence label = "";
        // Labels are ordered high, medium, low. For example, 45 kills per day picks labels[0], 15
        // picks labels[1] and 4 picks labels[2]; 10 itself counts as medium and 30 as high.
        if (killFrequency >= HIGH_THRESHOLD) {
            label = labels[0];
        } else if (killFrequency < HIGH_THRESHOLD && killFrequency >= LOW_THRESHOLD) {
            label = labels[1];
        } else if (killFrequency < LOW_THRESHOLD) {
            label = labels[2];
        }
        return label;
    }

    /**
     * Returns the App kill records.
     */
    public static List<AppStatistic> getKillRecords(Context context, long killDayInterval) {
        // killDayInterval is passed through unchanged to getAppStatisticsSince.
        return TaskDataManager.getInstance(context).getAppStatisticsSince(killDayInterval);
    }

    /**
     * Saves one record.
     */
    private static void saveRecord(Context context, int totalCount, long totalSize, KillReason trigger) {
        // 保存
        KillStatistic killStatistic = new KillStatistic();
        killStatistic.setAppCount(totalCount);
        killStatistic.setMemoryReleased(totalSize);
        // The row is stamped with the current time, so rows sort and filter by when the kill was
        // saved.
        killStatistic.setKillDate(System.currentTimeMillis());
        killStatistic.setReason(trigger);

        TaskDataManager.getInstance(context).insertKillStatistics(killStatistic);
    }

    public static void deleteRecord(Context context, String pkgName) {
        // Null or empty package names are ignored, so no delete is issued for them.
        if (!TextUtils.isEmpty(pkgName)) {
            TaskDataManager.getInstance(context).deleteAppStatisticsByPackage(pkgName);
        }
    }

    /**
     * Keeps one row per package: a new row starts with this kill's memory as its average and a
     * count of 1, and an existing row folds the new memory in, counts one more kill and moves its
     * last-kill date to now.
     */
    private static void updateAppStatistics(Context context, List<AppEntry> processInfos) {
        // A null list saves nothing; an empty list also saves nothing because the loop never runs.
        if (processInfos == null) {
            return;
        }
        TaskDataManager instance = TaskDataManager.getInstance(context);
        int count = processInfos.size();
        for (int i = 0; i < count; i++) {
            AppEntry processInfo = processInfos.get(i);

            // 保存
            AppStatistic appStatistic = instance.getAppStatisticsByPackage(processInfo.getPackageName());
            if (appStatistic == null) {
                appStatistic = new AppStatistic();
                appStatistic.setAvgMemoryUsed(processInfo.getMemoryUsage()); // 最新的清理内存
                appStatistic.setKillCount(1);
                appStatistic.setLastKillDate(System.currentTimeMillis());
                appStatistic.setPackageName(processInfo.getPackageName());
                instance.insertAppStatistics(appStatistic);
            } else {
                appStatistic.addAvgMemory(processInfo.getMemoryUsage()); // 等于相加
                appStatistic.incrementKillCount();
                appStatistic.setLastKillDate(System.currentTimeMillis());
                instance.updateAppStatistics(appStatistic);
            }
        }
    }

    public static void saveKillRecords(Context context, List<AppEntry> killedProcessInfos, long totalReleased,
                                       KillReason trigger) {
        // Must run before the first saved record so the start day is the time of the first saved
        // kill.
        initServiceStartDay(context);
        // The app count is the list size. A null list throws NullPointerException here, before
        // updateAppStatistics's own null check is reached.
        saveRecord(context, killedProcessInfos.size(), totalReleased, trigger);
        updateAppStatistics(context, killedProcessInfos);
    }

    /**
     * 获取查杀天数，至少为 1 天
     */
    public static int getDaysSinceStart(Context context) {
        long serviceStartDay = AppSettings.getInstance(context).getServiceStartDay();
        // The start day must have been set by initServiceStartDay; while it is still 0, the
        // difference is the whole current epoch time.
        long duration = System.currentTimeMillis() - serviceStartDay;

        if (duration < DateUtils.DAY_IN_MILLIS) {
            return 1;
        }
        // Whole days, truncated: 50 hours gives 2. Anything under 24 hours returns 1 above, so the
        // result is never 0.
        return (int) (duration / DateUtils.DAY_IN_MILLIS);
    }

    /**
     * Return application kill run records.
     */
    public static List<AppStatistic> getAllRecords(Context context) {
        return TaskDataManager.getInstance(context).getAppStatistics();
    }

    /**
     * Return all past time options titles.
     */
    public static CharSequence[] getPastTimeLabels(Context context) {
        return context.getResources().getStringArray(R.array.statistics_past_time);
    }

    public static String getPastTimeLabel(Context context) {
        int pastTimeOption = AppSettings.getInstance(context).getStatisticPastTime();
        // The stored option is used as an index; a value outside the array's range throws
        // ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(R.array.statistics_past_time)[pastTimeOption].toString();
    }

    /**
     * Get past time value in milliseconds from now.
     */
    public static long getPastTimeValue(Context context) {
        int pastTimeOption = AppSettings.getInstance(context).getStatisticPastTime();
        // Reads the value array at the same index as the label array, so both arrays must list
        // their entries in the same order. A non-numeric entry throws NumberFormatException.
        return Long.parseLong(context.getResources().getStringArray(R.array.statistics_past_time_value)[pastTimeOption].toString());
    }

    public static void initServiceStartDay(Context context) {
        AppSettings appSettings = AppSettings.getInstance(context);
        long serviceStartDay = appSettings.getServiceStartDay();
        // The long start day is compared with an int zero; only the first call after a reset
        // stores the time, and later calls keep the existing start day.
        if (serviceStartDay == AppSettings.DEFAULT_ZERO_INT) {
            appSettings.setServiceStartDay(System.currentTimeMillis());
        }
    }

    // Thresholds used to show different kill frequency label.
    private static final int HIGH_THRESHOLD = 30;
    /**
     * Kills per day at or above 30 count as high, below 10 as low, and anything between as medium.
     */
    private static final int LOW_THRESHOLD = 10;

    /**
     * 获取删除频率标签文字 低频 中频 高频
     */
    public static CharSequence getKillFrequencyLabel(Context context) {
        CharSequence[] labels = context.getResources().getStringArray(R.array.kill_frequency);
        TaskDataManager killDataManager = TaskDataManager.getInstance(context);
        // Time elapsed since the first user-triggered kill recorded by TaskDataManager.
        long timeDuration = System.currentTimeMillis() - killDataManager.getFirstUserClickKillTime();
        int killCountSince = killDataManager.getKillCountSince(timeDuration);// 个数
        int days = (int) (timeDuration / DateUtils.DAY_IN_MILLIS);
        // Whole days are truncated and 0 is treated as 1 to avoid dividing by zero. For example,
        // 45 kills over 3.5 days gives 45 / 3 = 15 per day, which picks the medium label.
        float killCountPerDay = (float) killCountSince / (days == 0 ? 1 : days);
        Logger.log(TAG, "killCountPerDay=" + killCountPerDay);
        return pickFrequencyLabel(labels, killCountPerDay);
    }

    /**
     * Gets all available records for the period.
     */
    private static List<KillStatistic> getRecordsForPeriod(Context context) {
        // The period length comes from the past-time value array at the stored option index.
        long durationOption = getPastTimeValue(context);
        return TaskDataManager.getInstance(context).getKillStatisticsSince(durationOption);
    }
}
