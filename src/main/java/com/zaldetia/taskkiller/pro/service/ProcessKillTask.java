/*
 * Kills processes for a ManualKillService request and records the result. onPreExecute stores a
 * used-memory baseline on the service. doInBackground picks a filtering strategy by kill reason
 * and kills what that strategy returns. onPostExecute measures memory again, reports and saves the
 * outcome, and clears the service's running flag.
 */
package com.zaldetia.taskkiller.pro.service;

import android.content.Intent;
import android.os.AsyncTask;

import com.zaldetia.taskkiller.pro.activity.MainActivity;
import com.zaldetia.taskkiller.pro.core2.AppSettings;
import com.zaldetia.taskkiller.pro.core2.KillStatistics;
import com.zaldetia.taskkiller.pro.core2.StrategyFactory;
import com.zaldetia.taskkiller.pro.core2.StrategyType;
import com.zaldetia.taskkiller.pro.core2.SystemOptimizer;
import com.zaldetia.taskkiller.pro.model.KillReason;

import java.util.ArrayList;
import java.util.List;

class ProcessKillTask extends AsyncTask<Void, Void, List> {

	private final KillReason killRequest;
	final ManualKillService service;

	public ProcessKillTask(ManualKillService parent, KillReason reason) {
		this.service = parent;
		this.killRequest = reason;
	}

	protected List selectProcesses(Void... params) {
		List results = new ArrayList();
		SystemOptimizer optimizer = SystemOptimizer.getInstance(service
				.getBaseContext());

		// CPU-limit requests use the CPU strategy and a full kill. User clicks, memory limits and
		// no reason use the memory strategy and kill background processes only. Any other reason
		// returns the empty list.
		switch (killRequest) {
		case REASON_CONTENT_CPU_LIMIT:
			results = optimizer.killProcesses(StrategyFactory.getStrategy(
					service.getBaseContext(), StrategyType.CPU_STRATEGY)
					.getFilteredProcesses());
			break;
		case REASON_CONTENT_USR_CLICK:
		case REASON_CONTENT_MEM_LIMIT:
		case REASON_CONTENT_NONE:
			results = optimizer.killBackgroundProcesses(StrategyFactory
					.getStrategy(service.getBaseContext(),
							StrategyType.MEMORY_STRATEGY).getFilteredProcesses());
			break;
		}

		return results;
	}

	@Override
	protected List doInBackground(Void... params) {
		return selectProcesses(params);
	}

	protected void onProcessesKilled(List results) {
		SystemOptimizer optimizer = SystemOptimizer.getInstance(service
				.getBaseContext());
		AppSettings settings = AppSettings.getInstance(service.getBaseContext());

		long usedAfter = optimizer.getUsedMemory();
		// Compares against the baseline taken in onPreExecute. For example, 900000 before and
		// 750000 after gives 150000. A rise in usage gives zero.
		long freedMem = Math.max(0, service.lastMemory - usedAfter);
		int killCount = results.size();

		// When nothing was killed, any memory drop is not credited, so zero bytes are reported and
		// saved.
		long freedBytes = killCount == 0 ? 0 : freedMem;

		if (killCount > 0) {
			optimizer.showAutoKillResult(killCount, freedBytes,
					settings.isAutoKillToastEnable());
		}

		// Queues a what-20 message on the service handler, delivered after 10 seconds.
		service.handler.sendEmptyMessageDelayed(20, 10000L);
		// While the main activity is alive, a broadcast asks it to refresh memory; otherwise the
		// notification service is started.
		if (MainActivity.instance != null) {
			Intent i = new Intent("action.intent.REFRESH_MEMORY");
			service.sendBroadcast(i);
		} else {
			Intent notificationIntent = new Intent(service,
					NotificationService.class);
			service.startService(notificationIntent);
		}

		service.running = false;

		KillStatistics.saveKillRecords(service.getBaseContext(), results,
				freedBytes, killRequest);
	}

	@Override
	protected void onPostExecute(List result) {
		onProcessesKilled(result);
	}

	@Override
	protected void onPreExecute() {
		SystemOptimizer optimizer = SystemOptimizer.getInstance(service
				.getBaseContext());
		// This runs on the main thread before the kill, so it serves as the baseline for the
		// freed-memory figure.
		service.lastMemory = optimizer.getUsedMemory();
	}

}
