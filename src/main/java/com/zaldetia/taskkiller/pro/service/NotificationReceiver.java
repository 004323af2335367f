/*
 * A receiver held by NotificationService that redraws the memory notification on any intent it
 * gets, without reading the intent.
 */
package com.zaldetia.taskkiller.pro.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaldetia.taskkiller.pro.core2.SystemOptimizer;

/**
 * Refreshes the memory notification, as NotificationService does when it starts.
 */
class NotificationReceiver extends BroadcastReceiver {
	final NotificationService service;

	NotificationReceiver(NotificationService owner) {
		service = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Reaches the SystemOptimizer singleton through the owning service's base context rather
		// than the context passed to onReceive.
		SystemOptimizer.getInstance(service.getBaseContext()).showMemoryNotification(0, 0);
	}
}
