/*
 * Runs a ProcessKillTask for a user click on each start, or for the memory limit on low memory.
 * While running is set, further requests are ignored, so only one task starts at a time.
 * ManualKillHandler stops the service on its stop message.
 */
package com.zaldetia.taskkiller.pro.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zaldetia.taskkiller.pro.model.KillReason;

/**
 * Kill service to operate a kill task
 */
public class ManualKillService extends Service {
	private static final int MSG_STOP = 0x14;

	private static final int STOP_DELAY_MS = 10000;
	boolean running = false;
	final Handler handler;
	{
		handler = new ManualKillHandler(this);
	}

	long lastMemory;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onLowMemory() {
		killByReason(KillReason.REASON_CONTENT_MEM_LIMIT);
		super.onLowMemory();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		killByReason(KillReason.REASON_CONTENT_USR_CLICK);
		super.onStart(intent, startId);
	}

	private void killByReason(KillReason reason) {
		if (!running) {
			ProcessKillTask task = new ProcessKillTask(this, reason);
			task.execute();
			// The flag is set on the main thread right after the task is started.
			running = true;

		}
	}

}
