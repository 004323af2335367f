/*
 * Stores the app's settings in the default SharedPreferences file through one shared AppSettings
 * object obtained from getInstance. Each getter reads straight from the preferences and returns a
 * fixed default when the key is absent. Each setter writes one key and commits it at once, so this
 * object caches nothing and a newly built instance sees the same values. Other classes read their
 * values from here: AutoKillScheduler turns the two intervals into alarms, StrategyFactory maps
 * the security level to a process filter, and KillStatistics keeps the service start day and the
 * past-time option.
 */
package com.zaldetia.taskkiller.pro.core2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import java.lang.ref.WeakReference;

/**
 * Wrapper for SharedPreferences. Responsible for loading and saving application
 * settings.
 * <p/>
 * This class is a Singleton, so instances should be created by using
 * getInstance() factory method.
 */
public class AppSettings {
    /**
     * Keys under which values are saved in the preferences file. Renaming one makes values already
     * saved under the old string unreachable, so its getter falls back to its default.
     */
    public static final String KEY_AUTO_KILL_ENABLE = "autoKillEnable";
    public static final String KEY_AUTO_KILL_UPPER_LIMIT = "autoKillUpperLimit";
    public static final String KEY_AUTO_KILL_INTERVAL = "autoKillInterval";
    public static final String KEY_SHAKE_ENABLE = "shakeEnable";
    public static final String KEY_ALARM_REFRESH_INTERVAL = "alarmRefreshMemoryInterval";
    public static final String KEY_AUTO_KILL_TOAST_ENABLE = "autoKillToastEnable";
    public static final String KEY_SHAKE_SPEED = "shakeSpeed";
    public static final String KEY_BACKUP_LAST_BATTERY_LEVEL = "keyBackupLastBatteryLevel";
    public static final String KEY_BACKUP_LAST_MEMORY_USED = "keyBackupLastMemoryUsed";
    public static final String KEY_STATISTIC_PAST_TIME = "statistic_past_time";
    public static final String KEY_SERVICE_START_DAY = "service_start_day";
    public static final String KEY_IS_TOOLS_NEW_CHECK = "is_tools_new_check";
    public static final String KEY_CHANNEL_CONFIG = "channel_config";

    /**
     * Sentinel default for getShakeSpeed. isShakeSpeedSet compares against it, so a speed stored
     * as exactly 9999 also reads as not set.
     */
    public static final int NO_SHAKE_SPEED = 9999;
    /**
     * Zero means "not recorded yet". KillStatistics.initServiceStartDay compares the stored start
     * day with DEFAULT_ZERO_INT, and getServiceStartDay returns DEFAULT_ZERO_LONG while nothing is
     * stored.
     */
    public static final int DEFAULT_ZERO_INT = 0;
    public static final long DEFAULT_ZERO_LONG = 0;
    private static final String KEY_SECURITY_LEVEL = "securityLevel";
    private static final String KEY_AUTO_START = "autoStart";
    private static final String KEY_SHOW_NOTIFICATION = "showNotification";
    private static final String KEY_IGNORE_SERVICE_FRONT_APP = "ignoreServiceFrontApp";
    private static final String KEY_VERSION_CODE = "versionCode";
    private static final String KEY_FIRST_LAUNCH = "firstLaunch";
    private static final String KEY_FIRST_LOAD_DATA = "firstLoadData";
    /**
     * Default percentage for the auto-kill limit; it lies inside the 0..100 range that
     * setAutoKillUpperLimit accepts.
     */
    private static final int DEFAULT_UPPER_LIMIT = 80;
    /**
     * Milliseconds, because AutoKillScheduler passes the value to AlarmManager.setRepeating as the
     * repeat interval: 300000 ms is 5 minutes between auto-kill runs.
     */
    private static final long DEFAULT_INTERVAL = 300000L;
    /**
     * Default memory-notification refresh interval in milliseconds: 1800000 ms is 30 minutes.
     */
    private static final long DEFAULT_REFRESH_INTERVAL = 1800000L;

    // Packages that are never killed.
    public static final String[] PROTECTED_PACKAGES = new String[]{
            "com.android.inputmethod.latin",
            "com.android.inputmethod.pinyin",
            "com.android.alarmclock",
            "com.android.providers.media",
            "com.android.mms",
            "com.android.deskclock",
            "com.android.calendar",
            "com.android.voicedialer",
            "android.process.media",
            "com.android.providers.calendar",
            "com.android.clock",
            "com.android.providers.telephony",
            "com.android.heroled",
            "com.android.music",
            "com.android.vending",
            "com.android.wallpaper",
            "com.android.bluetooth",
            "com.google.android.inputmethod.pinyin",
            "com.google.android.providers.gmail",
            "com.google.android.apps.gtalkservice",
            "com.google.android.googleapps",
            "com.google.process.gapps",
            "com.google.android.talk",
            "com.google.android.gm",
            "com.google.android.apps.uploader",
            "com.google.android.apps.maps:FriendService",
            "com.htc.AddProgramWidget",
            "com.htc.android.worldclock",
            "com.htc.photo.widgets",
            "com.htc.music",
            "com.htc.android.mail",
            "com.htc.elroy.Weather",
            "com.htc.calendar",
            "com.htc.htctwitter",
            "com.htc.socialnetwork.accountmanager",
            "com.motorola.widgetapp.weather",
            "com.motorola.android.audioeffect",
            "com.motorola.widget.apncontrol",
            "com.motorola.thumbnailservice",
            "com.motorola.usb",
            "com.motorola.atcmd",
            "com.motorola.android.motophoneportal.androidui",
            "com.motorola.android.vvm",
            "com.example.astrid",
            "com.weather.Weather",
            "jp.aplix.midp",
            "jp.aplix.midp.factory",
            "com.svox.pico",
            "com.tmobile.myfaves",
            "com.example.HeroLED",
            "com.motorola.blur.contacts",
            "com.huawei.systemmanager"};


    /**
     * Held weakly, so the garbage collector may clear the instance once no caller keeps it. The
     * next getInstance then builds a new one, and no settings are lost because all state lives in
     * the preferences file.
     */
    private static WeakReference sInstance;

    /**
     * Gets an AppSettings instance. If it had been instantiated already, then
     * it won't create another new a new instance.
     */
    public static synchronized AppSettings getInstance(Context context) {


        // A new instance is built both before the first call and after the weak reference has been
        // cleared.
        if (sInstance == null || sInstance.get() == null) {
            AppSettings appSettings = new AppSettings(context);
            sInstance = new WeakReference<>(appSettings);
        }

        // The raw WeakReference returns Object, hence the cast.
        return (AppSettings) sInstance.get();
    }

    /**
     * The only state: each getter and setter goes through this preferences object and keeps no
     * copy of a value.
     */
    private final SharedPreferences preferences;

    private AppSettings(Context context) {
        // Uses the package's default preferences file, so the values are shared with any other
        // code that opens the default preferences.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getVersionCode() {
        // -1 is returned until a version code has been stored, as on a fresh install.
        return preferences.getInt(KEY_VERSION_CODE, -1);
    }

    public void setShakeSpeed(float shakeSpeed) {
        Editor editor = preferences.edit();
        editor.putFloat(KEY_SHAKE_SPEED, shakeSpeed);
        // commit writes to disk synchronously before returning; every setter in this class follows
        // the same edit, put, commit pattern.
        editor.commit();
    }

    public void setVersionCode(int versionCode) {
        Editor editor = preferences.edit();
        editor.putInt(KEY_VERSION_CODE, versionCode);
        editor.commit();
    }

    public void setAutoKillInterval(long autoKillInterval) {
        Editor editor = preferences.edit();
        editor.putLong(KEY_AUTO_KILL_INTERVAL, autoKillInterval);
        editor.commit();
    }

    /**
     * 设置  渠道  配置字符串
     */
    public void setChannelConfig(Context context, String configString) {
        // Storing null through putString removes the key, after which getChannelConfig returns
        // null again.
        preferences.edit().putString(KEY_CHANNEL_CONFIG, configString).commit();
    }

    public void setAutoStart(boolean value) {
        Editor editor = preferences.edit();
        editor.putBoolean(KEY_AUTO_START, value);
        editor.commit();
    }

    public int getSecurityLevel() {
        // Defaults to 0, which StrategyFactory maps to ServiceProcessFilter for the memory
        // strategy.
        return preferences.getInt(KEY_SECURITY_LEVEL, 0);
    }

    /**
     * 获取渠道配置 字符串
     */
    public String getChannelConfig(Context context) {
        // null when no channel configuration has been stored.
        return preferences.getString(KEY_CHANNEL_CONFIG, null);
    }

    public void setSecurityLevel(int securityLevel) {
        Editor editor = preferences.edit();
        editor.putInt(KEY_SECURITY_LEVEL, securityLevel);
        editor.commit();
    }

    public void setAlarmRefreshMemoryInterval(long alarmRefreshMemoryInterval) {
        Editor editor = preferences.edit();
        editor.putLong(KEY_ALARM_REFRESH_INTERVAL, alarmRefreshMemoryInterval);
        editor.commit();
    }

    public void setShowNotification(boolean value) {
        Editor editor = preferences.edit();
        editor.putBoolean(KEY_SHOW_NOTIFICATION, value);
        editor.commit();
    }

    public void setAutoKillUpperLimit(int value) {
        // Values outside 0..100 are dropped without a write, so the old value stays. For example,
        // with nothing stored, setAutoKillUpperLimit(150) leaves the getter returning 80.
        if (value >= 0 && value <= 100) {
            Editor editor = preferences.edit();
            editor.putInt(KEY_AUTO_KILL_UPPER_LIMIT, value);
            editor.commit();
        }
    }

    public void setKeyBackupLastMemoryUsed(long percent) {
        Editor editor = preferences.edit();
        editor.putLong(KEY_BACKUP_LAST_MEMORY_USED, percent);
        editor.commit();
    }

    public void setIgnoreServiceFrontApp(boolean value) {
        Editor editor = preferences.edit();
        editor.putBoolean(KEY_IGNORE_SERVICE_FRONT_APP, value);
        editor.commit();
    }

    public boolean isAutoStart() {
        // Auto start, notification, first launch, first data load and the auto-kill toast default
        // to true. Auto kill, shake and ignoring the front app default to false.
        return preferences.getBoolean(KEY_AUTO_START, true);
    }

    public void setKeyBackupLastBatteryLevel(int percent) {
        Editor editor = preferences.edit();
        editor.putInt(KEY_BACKUP_LAST_BATTERY_LEVEL, percent);
        editor.commit();
    }

    public void setServiceStartDay(long time) {
        Editor editor = preferences.edit();
        editor.putLong(KEY_SERVICE_START_DAY, time);
        editor.commit();
    }

    public void setFirstLaunch(boolean isFirstLaunch) {
        Editor editor = preferences.edit();
        editor.putBoolean(KEY_FIRST_LAUNCH, isFirstLaunch);
        editor.commit();
    }

    public boolean isShowNotification() {
        return preferences.getBoolean(KEY_SHOW_NOTIFICATION, true);
    }

    /**
     * The stored value is an index shared by the statistics_past_time label array and the
     * statistics_past_time_value array in KillStatistics, so it must be a valid index into both.
     */
    public void setStatisticPastTime(int past_time) {
        Editor editor = preferences.edit();
        editor.putInt(KEY_STATISTIC_PAST_TIME, past_time);
        editor.commit();
    }

    public void setFirstLoadData(boolean isFirstLoadData) {
        Editor editor = preferences.edit();
        editor.putBoolean(KEY_FIRST_LOAD_DATA, isFirstLoadData);
        editor.commit();
    }

    public boolean isIgnoreServiceFrontApp() {
        return preferences.getBoolean(KEY_IGNORE_SERVICE_FRONT_APP, false);
    }

    public void setAutoKillEnable(boolean autoKill) {
        Editor editor = preferences.edit();
        editor.putBoolean(KEY_AUTO_KILL_ENABLE, autoKill);
        editor.commit();
    }

    public boolean isFirstLaunch() {
        // Stays true until setFirstLaunch(false) is called.
        return preferences.getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public void setShakeEnable(boolean isShakeEnable) {
        Editor editor = preferences.edit();
        editor.putBoolean(KEY_SHAKE_ENABLE, isShakeEnable);
        editor.commit();
    }

    public boolean isFirstLoadData() {
        return preferences.getBoolean(KEY_FIRST_LOAD_DATA, true);
    }

    public void setAutoKillToastEnable(boolean isEnable) {
        Editor editor = preferences.edit();
        editor.putBoolean(KEY_AUTO_KILL_TOAST_ENABLE, isEnable);
        editor.commit();
    }

    public boolean isAutoKillEnable() {
        return preferences.getBoolean(KEY_AUTO_KILL_ENABLE, false);
    }

    public int getAutoKillUpperLimit() {
        return preferences.getInt(KEY_AUTO_KILL_UPPER_LIMIT, DEFAULT_UPPER_LIMIT);
    }

    public long getAutoKillInterval() {
        return preferences.getLong(KEY_AUTO_KILL_INTERVAL, DEFAULT_INTERVAL);
    }

    public long getAlarmRefreshMemoryInterval() {
        return preferences.getLong(KEY_ALARM_REFRESH_INTERVAL, DEFAULT_REFRESH_INTERVAL);
    }

    public boolean isShakeEnable() {
        return preferences.getBoolean(KEY_SHAKE_ENABLE, false);
    }

    public boolean isAutoKillToastEnable() {
        return preferences.getBoolean(KEY_AUTO_KILL_TOAST_ENABLE, true);
    }

    public boolean isShakeSpeedSet() {
        // The int sentinel is widened to float exactly, so the comparison only fails to match for
        // speeds other than 9999.
        return NO_SHAKE_SPEED != getShakeSpeed();
    }

    public float getShakeSpeed() {
        return preferences.getFloat(KEY_SHAKE_SPEED, NO_SHAKE_SPEED);
    }

    public int getKeyBackupLastBatteryLevel() {
        // 0 until a battery level has been saved; the same holds for the saved memory value below.
        return preferences.getInt(KEY_BACKUP_LAST_BATTERY_LEVEL, 0);
    }

    public long getKeyBackupLastMemoryUsed() {
        return preferences.getLong(KEY_BACKUP_LAST_MEMORY_USED, 0);
    }

    public int getStatisticPastTime() {
        // The default 0 selects the first entry of the past-time arrays.
        return preferences.getInt(KEY_STATISTIC_PAST_TIME, 0);
    }

    public long getServiceStartDay() {
        // Stays 0 until KillStatistics.initServiceStartDay stores the time of the first saved
        // kill.
        return preferences.getLong(KEY_SERVICE_START_DAY, DEFAULT_ZERO_LONG);
    }
}
