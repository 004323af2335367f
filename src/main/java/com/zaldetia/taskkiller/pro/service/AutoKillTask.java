/*
 * Kills processes for a given reason and reports the result. onPreExecute records used memory,
 * doInBackground picks a strategy filter and kills what it returns, and onPostExecute works out
 * the memory freed, shows the result, broadcasts a refresh, clears the running flag, saves the
 * records and schedules the service stop ten seconds later.
 */
package com.zaldetia.taskkiller.pro.service;

import android.content.Intent;
import android.os.AsyncTask;

import com.zaldetia.taskkiller.pro.core2.AppSettings;
import com.zaldetia.taskkiller.pro.core2.KillStatistics;
import com.zaldetia.taskkiller.pro.core2.StrategyFactory;
import com.zaldetia.taskkiller.pro.core2.StrategyType;
import com.zaldetia.taskkiller.pro.core2.SystemOptimizer;
import com.zaldetia.taskkiller.pro.filter.ProcessFilter;
import com.zaldetia.taskkiller.pro.model.KillReason;

import java.util.ArrayList;
import java.util.List;

class AutoKillTask extends AsyncTask<Void, Void, List> {

	public AutoKillTask(AutoKillService owner, KillReason aReason) {
		super();
		service = owner;
		reason = aReason;
	}

	protected List loadCandidates(Void... params) {
		List procList = new ArrayList();
		SystemOptimizer optimizer = SystemOptimizer.getInstance(service.getBaseContext());
		ProcessFilter filter = null;
		switch (reason) {
		// Memory limit, user click and none fall through to the memory strategy, which kills
		// background processes; the CPU limit uses the CPU strategy and kills processes directly.
		case REASON_CONTENT_MEM_LIMIT: {
		}
		case REASON_CONTENT_USR_CLICK: {
		}
		case REASON_CONTENT_NONE: {
			filter = StrategyFactory.getStrategy(service.getBaseContext(), StrategyType.MEMORY_STRATEGY);
            procList = optimizer.killBackgroundProcesses(filter.getFilteredProcesses());
			break;
		}
		case REASON_CONTENT_CPU_LIMIT: {
			filter = StrategyFactory.getStrategy(service.getBaseContext(), StrategyType.CPU_STRATEGY);
			procList = optimizer.killProcesses(filter.getFilteredProcesses());
			break;
		}
		default:
			break;
		}
		return procList;
	}

	protected void killCandidates(List procList) {
		SystemOptimizer optimizer = SystemOptimizer.getInstance(service.getBaseContext());
		AppSettings setting = AppSettings.getInstance(service.getBaseContext());
		long newMemory = optimizer.getUsedMemory();
		// lastMemory is taken in onPreExecute before the kill. For example, 700 before and 650
		// after gives a delta of 50, and a rise in usage gives zero.
		long deltaVal = Math.max(0, service.lastMemory - newMemory);
		// With no process killed, the freed amount is reported as zero and no result is shown,
		// though the records are still saved.
		if (procList.size() == 0) {
			deltaVal = 0L;
		}
		if (procList.size() > 0) {
			optimizer.showAutoKillResult(procList.size(), deltaVal, setting.isAutoKillToastEnable());
		}
		// Message 0x14 makes AutoKillHandler cancel the notification and stop the service ten
		// seconds from now.
		service.handler.sendEmptyMessageDelayed(0x14, 10000L);
		Intent intent = new Intent("action.intent.REFRESH_MEMORY");
		service.sendBroadcast(intent);
		service.running = false;
		KillStatistics.saveKillRecords(service.getBaseContext(), procList, deltaVal, reason);

	}

	@Override
	protected void onPostExecute(List aProcessList) {
		killCandidates(aProcessList);
	}

	@Override
	protected void onPreExecute() {
		service.lastMemory = SystemOptimizer.getInstance(service.getBaseContext()).getUsedMemory();
	}

	@Override
	protected List doInBackground(Void... params) {
		return loadCandidates(params);

	}

	
	private final KillReason reason;
	final AutoKillService service;
}
