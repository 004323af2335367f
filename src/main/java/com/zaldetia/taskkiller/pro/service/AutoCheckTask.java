/*
 * Decides in the background whether the auto-kill service should kill processes, and why. Memory
 * is checked first; the CPU total is looked at only when memory is below the upper limit. Back on
 * the main thread, any reason other than none starts a kill through the service, while none marks
 * the service idle and stops it.
 */
package com.zaldetia.taskkiller.pro.service;

import android.os.AsyncTask;

import com.zaldetia.taskkiller.pro.core2.AppSettings;
import com.zaldetia.taskkiller.pro.core2.SystemOptimizer;
import com.zaldetia.taskkiller.pro.filter.TopProcessFilter;
import com.zaldetia.taskkiller.pro.model.KillReason;

import java.util.List;

class AutoCheckTask extends AsyncTask<Void, Void, KillReason> {

	AutoCheckTask(AutoKillService owner) {
		super();
		service = owner;
	}

	protected void handleReason(KillReason reason) {
		if (reason != KillReason.REASON_CONTENT_NONE) {
			service.killByReason(reason);
		} else {
			service.running = false;
			service.stopSelf();
		}
	}

	protected KillReason detectReason(Void... params) {
		SystemOptimizer optimizer = SystemOptimizer.getInstance(service.getBaseContext());
		AppSettings setting = AppSettings.getInstance(service.getBaseContext());
		KillReason reason = KillReason.REASON_CONTENT_NONE;

		if (setting.isAutoKillEnable()) {
			long sysUsed = optimizer.getUsedMemory();
			long sysTotal = optimizer.getTotalMemory();
			// Integer math: 700 used of 1000 gives 70; a total of zero gives 0 rather than
			// dividing by zero.
			int percent = sysTotal > 0 ? (int) (sysUsed * 100 / sysTotal) : 0;
			if (percent >= setting.getAutoKillUpperLimit()) {
				reason = KillReason.REASON_CONTENT_MEM_LIMIT;
			} else {
				List tops = SystemOptimizer.listTopProcesses();
				int totalCpu = service.sumCpuUsage(tops);
				// The sum must exceed 90, so exactly 90 does not trigger a CPU kill.
				if (totalCpu > TopProcessFilter.CPU_LIMIT_PERCENT)
					reason = KillReason.REASON_CONTENT_CPU_LIMIT;
			}
		}
		return reason;
	}

	@Override
	protected KillReason doInBackground(Void... params) {
		return detectReason(params);
	}

	@Override
	protected void onPostExecute(KillReason reason) {
		handleReason(reason);
	}

	@Override
	protected void onPreExecute() {
		service.running = true;
	}

	
	final AutoKillService service;
}
