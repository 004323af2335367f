/*
 * Shows the memory notification once with both values zero, then stops itself straight away from
 * onCreate. The receiver helpers have empty bodies, so creating and destroying the service
 * registers nothing.
 */
package com.zaldetia.taskkiller.pro.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.IBinder;

import com.zaldetia.taskkiller.pro.core2.SystemOptimizer;

/**
 * Simple service for notification.
 */
public class NotificationService extends Service {

	/**
	 * Show notification only.
	 */
	@Override
	public void onCreate() {
		registerReceiver();
		super.onCreate();
		SystemOptimizer optimizer = SystemOptimizer.getInstance(getBaseContext());
		optimizer.showMemoryNotification(0, 0);
		// Stopping inside onCreate ends the service right after the notification is posted, and
		// onDestroy then runs as usual.
		stopSelf();
	}

	private void registerReceiver() {
	}

	private void unregisterReceiver() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private final BroadcastReceiver receiver = new NotificationReceiver(this);

	@Override
	public void onDestroy() {
		unregisterReceiver();
		super.onDestroy();
	}
}
