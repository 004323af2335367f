/*
 * Schedules two repeating alarms, one starting AutoKillService and one starting
 * NotificationService, through one shared scheduler held weakly like AppSettings. Each start
 * method reads its interval from AppSettings at call time, so a changed interval takes effect only
 * when start is called again. Each stop method rebuilds the matching PendingIntent and cancels it;
 * stopping notifications also clears the memory notification through SystemOptimizer.
 */
package com.zaldetia.taskkiller.pro.core2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zaldetia.taskkiller.pro.service.AutoKillService;
import com.zaldetia.taskkiller.pro.service.NotificationService;

import java.lang.ref.WeakReference;

public class AutoKillScheduler {

    /**
     * Context used for every AlarmManager lookup and PendingIntent; it is the context given on the
     * first getInstance call after the instance was created or collected.
     */
    private final Context context;

    private static WeakReference instance;

    private AutoKillScheduler(Context context) {
        this.context = context;
    }

    public static synchronized AutoKillScheduler getInstance(Context context) {
        if (null == instance || instance.get() == null) {
            AutoKillScheduler scheduler = new AutoKillScheduler(context);
            instance = new WeakReference(scheduler);
        }
        return (AutoKillScheduler) instance.get();
    }

    private PendingIntent getAutoKillPendingIntent() {
        // A fixed request code makes every call produce a matching PendingIntent, which lets
        // stopAutoKillAlarm cancel what startAutoKillAlarm scheduled. FLAG_CANCEL_CURRENT replaces
        // any existing one.
        int requestCode = 2000;
        Intent intent = new Intent(context, AutoKillService.class);
        return PendingIntent.getService(context, requestCode, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private PendingIntent getNotificationPendingIntent() {
        int requestCode = 1000;
        Intent intent = new Intent(context, NotificationService.class);
        return PendingIntent.getService(context, requestCode, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Taken on the ELAPSED_REALTIME clock, 1000 ms after boot is already in the past on a running
     * device, so the first alarm fires as soon as it is set.
     */
    private final long triggerAtMillis = 1000;
    private final long repeatDelay = 1000;

    public void startNotificationAlarm() {
        // Defaults to 1800000 ms, so notifications refresh every 30 minutes unless changed.
        long interval = AppSettings.getInstance(context).getAlarmRefreshMemoryInterval();
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.setRepeating(
                AlarmManager.ELAPSED_REALTIME,
                triggerAtMillis,
                interval,
                getNotificationPendingIntent());
    }

    public void stopNotificationAlarm() {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.cancel(getNotificationPendingIntent());
        // Cancelling the alarm stops further refreshes, but the notification already shown stays
        // until it is cancelled here.
        SystemOptimizer.getInstance(context).cancelMemoryNotification();
    }

    public void startAutoKillAlarm() {
        // Defaults to 300000 ms, so auto kill runs every 5 minutes unless changed.
        long interval = AppSettings.getInstance(context).getAutoKillInterval();
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.setRepeating(
                AlarmManager.ELAPSED_REALTIME,
                triggerAtMillis,
                interval,
                getAutoKillPendingIntent());
    }

    public void stopAutoKillAlarm() {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.cancel(getAutoKillPendingIntent());
    }
}
