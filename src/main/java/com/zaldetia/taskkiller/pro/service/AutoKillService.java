/*
 * Runs an AutoCheckTask on each start and a memory-limit kill on low memory. The running flag, set
 * and cleared by the tasks, keeps a second check from starting while one is in progress.
 * lastMemory holds used memory taken before a kill so the kill task can work out what was freed.
 */
package com.zaldetia.taskkiller.pro.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zaldetia.taskkiller.pro.model.KillReason;
import com.zaldetia.taskkiller.pro.model.ProcessUsage;

import java.util.List;

/**
 * Service handler for auto kill task
 */
public class AutoKillService extends Service {
	private static final int MSG_STOP = 0x14;

	private static final int STOP_DELAY_MS = 10000;
	boolean running = false;
	final Handler handler;
	{
		handler = new AutoKillHandler(this);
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
		runCheck();
		super.onStart(intent, startId);
	}

	/**
	 * Sums CPU usage over every row; for example 30, 25 and 40 give 95, above the 90 limit. The
	 * lock is taken on the list itself.
	 */
	int sumCpuUsage(List usages) {
		int usageTotal = 0;
		synchronized (usages) {
			for (int i = 0, usgSize = usages.size(); i < usgSize; i++) {
				usageTotal += ((ProcessUsage) usages.get(i)).getCpuUsage();
			}
		}
		return usageTotal;

	}

	private synchronized void runCheck() {
		if (!running) {
			new AutoCheckTask(this).execute();
		}
	}

	void killByReason(KillReason reason) {
		new AutoKillTask(this, reason).execute();
	}
}
