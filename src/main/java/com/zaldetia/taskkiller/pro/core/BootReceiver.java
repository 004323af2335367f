/*
 * Restarts the notification and auto-kill alarms in two cases: after boot, only if auto-start is
 * on, and on every screen unlock, where auto-start is not checked. Each alarm starts only when its
 * own setting is enabled, and any other action is ignored.
 */
package com.zaldetia.taskkiller.pro.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaldetia.taskkiller.pro.core2.AppSettings;
import com.zaldetia.taskkiller.pro.core2.AutoKillScheduler;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		AppSettings settings = AppSettings.getInstance(context);
		AutoKillScheduler killScheduler = AutoKillScheduler.getInstance(context);
		if(Intent.ACTION_BOOT_COMPLETED.equals(action)) {
			if(settings.isAutoStart()) {
				if(settings.isShowNotification()) {
					killScheduler.startNotificationAlarm();
				}
				if(settings.isAutoKillEnable()) {
					killScheduler.startAutoKillAlarm();
				}
			}
		} else if(Intent.ACTION_USER_PRESENT.equals(action)) {
			if(settings.isShowNotification()) {
				killScheduler.startNotificationAlarm();
			}
			if(settings.isAutoKillEnable()) {
				killScheduler.startAutoKillAlarm();
			}
		}
	}

}
