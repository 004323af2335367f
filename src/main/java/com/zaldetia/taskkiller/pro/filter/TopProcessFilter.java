/*
 * Picks up to three process entries using the most CPU. filter first narrows the list with the
 * user, single-package or service filter chosen by mode, then selectTop sorts the usage rows from
 * SystemOptimizer.listTopProcesses by CPU, highest first, and matches them to entries by pid. The
 * mode is fixed when the shared instance is first built; a later getInstance call with another
 * mode gets the existing instance while it is still reachable.
 */
package com.zaldetia.taskkiller.pro.filter;

import android.content.Context;

import com.zaldetia.taskkiller.pro.core2.SystemOptimizer;
import com.zaldetia.taskkiller.pro.model.AppEntry;
import com.zaldetia.taskkiller.pro.model.ProcessUsage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Filter to provide Top Process list.
 */
public class TopProcessFilter extends ProcessFilter {

	/**
	 * Maximum number of top process this filter can find
	 */
	private static final int MAX_TOP_COUNT = 3;
	/**
	 * CPU usage percentage limit. When the summed CPU utilization of the processes from source
	 * {@link SystemOptimizer#listTopProcesses()} exceeds this percentage, a CPU limit kill is triggered.
	 */
	public static final int CPU_LIMIT_PERCENT = 90;
	private final int mode;
	private static java.lang.ref.WeakReference instance = null;
	private final int position = 0;

	private final Comparator usageComparator = 
			new ProcessUsageComparator(this);

	public static TopProcessFilter getInstance(Context context, int mode) {
		if (null == instance || null == instance.get()) {
			TopProcessFilter filter = new TopProcessFilter(context, mode);
			instance = new java.lang.ref.WeakReference(filter);
		}
		return (TopProcessFilter) instance.get();
	}

	private TopProcessFilter(Context context, int mode) {
		super(context);
		this.mode = mode;
	}

	private List selectTop(List processList, int limit) {
		List tops = SystemOptimizer.listTopProcesses();
		List filtered = new ArrayList();
		// Sorting first lets the loop stop at the first zero-usage row, since every later row is
		// zero too. Rows with no matching entry are skipped without counting, so with limit 3 the
		// walk goes on until three matches or the rows run out.
		Collections.sort(tops, usageComparator);
		int cnt = 0;
		for (int i = 0, size = tops.size(); i < size; i++) {
			ProcessUsage usage = (ProcessUsage) tops.get(i);
			if (usage.getCpuUsage() == 0 || cnt >= limit) {
				break;
			}
			AppEntry proc = findByPid(processList, usage.getPid());
			if (null != proc) {
				filtered.add(proc);
				cnt++;
			}

		}
		System.gc();
		return filtered;

	}

	private AppEntry findByPid(List processList, int pid) {
		AppEntry proc = null;
		String myAppName = getContext().getPackageName();
		for (int i = 0, iLen = processList.size(); i < iLen; i++) {
			proc = (AppEntry) processList.get(i);
			// The first entry with this pid that is neither this app nor foreground or visible is
			// returned; entries that fail the test are passed over.
			if (proc.getPid() == pid) {
				// Never returns this app itself, or a process whose importance is foreground or
				// visible.
				if (!myAppName.equals(proc.getPackageName())
						&& proc.getImportance() != android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
						&& proc.getImportance() != android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
					return proc;
				}
			}
		}
		return null;

	}

	@Override
	public List filter(List processList, boolean ignoreFrontApp) {
		List filtered = new ArrayList();
		switch (mode) {
		case MODE_SINGLE:
			filtered = SinglePackageFilter.getInstance(getContext()).filter(processList, ignoreFrontApp);
			break;
		case MODE_USER:
			filtered = UserAppFilter.getInstance(getContext()).filter(processList, ignoreFrontApp);
			break;
		case MODE_SERVICE:
			filtered = ServiceProcessFilter.getInstance(getContext()).filter(processList, ignoreFrontApp);
			break;
		// An unknown mode leaves the list empty, so selectTop returns an empty list and the input
		// list is not cleared.
		default:
			break;
		}
		return selectTop(filtered, MAX_TOP_COUNT);
	}

	@Override
	public boolean accepts(String packageName) {
		// Rejects every name; selection here goes through the delegate filters instead.
		return false;
	}

}
