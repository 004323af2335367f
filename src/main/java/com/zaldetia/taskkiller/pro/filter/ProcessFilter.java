package com.zaldetia.taskkiller.pro.filter;

import android.content.Context;
import android.os.Debug;

import com.process.list.core.ProcessLister;
import com.process.list.core.model.ProcessEntry;
import com.zaldetia.taskkiller.pro.core2.AppSettings;
import com.zaldetia.taskkiller.pro.database.TaskDataManager;
import com.zaldetia.taskkiller.pro.model.AppEntry;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Base for the filters that turn the running-process list into kill candidates. MODE_* picks the
 * subclass that TopProcessFilter delegates to.
 */
public abstract class ProcessFilter {
	public static final int MODE_USER = 0;
	public static final int MODE_SINGLE = 1;
	public static final int MODE_SERVICE = 2;

	private static final float SELF_PSS_FACTOR = 0.5f;

	// Reflective access to RunningAppProcessInfo.uid; falls back to the pid when unavailable.
	private static boolean uidReflectionOk = true;
	private static Field uidField = null;
	static {
		try {
			// If the field is missing or access is refused, getUid reports the pid instead of the
			// uid.
			uidField = android.app.ActivityManager.RunningAppProcessInfo.class.getDeclaredField("uid");
		} catch (SecurityException e) {
			uidReflectionOk = false;
		} catch (NoSuchFieldException e) {
			uidReflectionOk = false;
		} finally {
			System.gc();
		}
	}
	private final Context context;

	/**
	 * Package names starting with this prefix are rejected by UserAppFilter and
	 * SinglePackageFilter.
	 */
	public final String inputMethodPackage = "com.android.inputmethod";

	public ProcessFilter(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Build a process information entry. Fill the values with the corresponding ones for the passed process info
	 * 
	 * @param activityManager
	 *            which was used to retrieve memory info
	 * @param process
	 *            system process
	 * @param fillMemoryInfo
	 *            whether memory info should be filled
	 */
	private AppEntry buildProcessInfo(android.app.ActivityManager activityManager,
			android.app.ActivityManager.RunningAppProcessInfo process, boolean fillMemoryInfo) {
		AppEntry proc = new AppEntry(getContext(), process.processName);
		proc.setImportance(process.importance);
		// The pid is kept so that TopProcessFilter can match the entry to top's rows.
		proc.setPid(process.pid);
		proc.setPackageList(process.pkgList);

		// This makes one getProcessMemoryInfo call per process, so callers that only need names
		// pass false.
		if (fillMemoryInfo)
			applyMemoryInfo(proc, activityManager.getProcessMemoryInfo(new int[] { process.pid }));
		return proc;
	}

	/**
	 * Gets the associated uid for this process.
	 */
	public static int getUid(android.app.ActivityManager.RunningAppProcessInfo p) {
		if (!uidReflectionOk) {
			return p.pid;
		}

		try {
			if (uidField == null) {
				uidField = android.app.ActivityManager.RunningAppProcessInfo.class.getDeclaredField("uid");
			}
			// setAccessible runs on every call. IllegalAccessException still falls back to the
			// pid.
			uidField.setAccessible(true);
			return uidField.getInt(p);
		} catch (NoSuchFieldException e) {
			return p.pid;
		} catch (IllegalAccessException e) {
			return p.pid;
		}
	}

	/**
	 * Get running processes list
	 * 
	 * @param context
	 *            application context
	 * @return running process list
	 */
	public static List getRunningProcesses(Context context) {
		List runningApps = null;
		// From API 21 the list comes from ProcessLister. Each entry's pkgList holds the package its
		// process runs (the name before any ':'), as ActivityManager's entries did.
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			List<ProcessEntry> aps = ProcessLister.listRunningProcesses();
			runningApps = new ArrayList<android.app.ActivityManager.RunningAppProcessInfo>();
			for (ProcessEntry p : aps) {
				android.app.ActivityManager.RunningAppProcessInfo rpi = new android.app.ActivityManager.RunningAppProcessInfo(
						p.processName, p.pid, new String[] { p.processName.split(":")[0] });
				rpi.uid = p.uid;
				runningApps.add(rpi);
			}
		} else {
			android.app.ActivityManager activityManager = (android.app.ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			runningApps = activityManager.getRunningAppProcesses();
		}
		return runningApps;
	}

	private void applyMemoryInfo(AppEntry appEntry, Debug.MemoryInfo[] memoryInfo) {
		// A null or empty result leaves the entry's memory usage unset.
		if (null != memoryInfo && memoryInfo.length > 0) {
			if (getContext().getPackageName().equals(appEntry.getPackageName())) {
				// getTotalPss is in kilobytes. For example, 20000 KB becomes 20,480,000 bytes, and
				// only this app's own entry is halved to 10,240,000.
				appEntry.setMemoryUsage((long) (memoryInfo[0].getTotalPss() * 1024 * SELF_PSS_FACTOR));
			} else {
				appEntry.setMemoryUsage((long) (memoryInfo[0].getTotalPss() * 1024));
			}
		}
	}

	public abstract List filter(List procList, boolean ignoreFrontApp);

	public static boolean isProtectedProcess(String packageName) {
		// "android.process.acore" is matched case-sensitively. The other names ignore case.
		return ("system".equalsIgnoreCase(packageName) || "com.android.phone".equalsIgnoreCase(packageName)
				|| "android.process.acore".equals(packageName) || "android.process.media".equalsIgnoreCase(packageName) || "com.android.bluetooth"
					.equalsIgnoreCase(packageName));
	}

	public Context getContext() {
		return context;
	}

	/**
	 * Processes in the ignored list are dropped entirely, matched by process name. Unchecked
	 * packages stay in the list but are marked invisible, matched by package name.
	 */
	public List collectProcesses(boolean fillMemoryInfo) {
		List procList = new ArrayList();
		android.app.ActivityManager activityManager = (android.app.ActivityManager) getContext().getSystemService(
				Context.ACTIVITY_SERVICE);
		List appList = getRunningProcesses(getContext());
		AppEntry proc = null;

		int appListSize = appList.size();
		TaskDataManager taskManager = TaskDataManager.getInstance(getContext());
		List uncheckedPackages = taskManager.getUncheckedPackages();
		List ignoredPackages = taskManager.getIgnoredPackages();
		for (int i = 0; i < appListSize; i++) {
			android.app.ActivityManager.RunningAppProcessInfo runningProcess = (android.app.ActivityManager.RunningAppProcessInfo) appList
					.get(i);
			if (ignoredPackages.contains(runningProcess.processName)) {
				continue;
			}
			proc = buildProcessInfo(activityManager, runningProcess, fillMemoryInfo);
			proc.setVisible(!uncheckedPackages.contains(proc.getPackageName()));
			procList.add(proc);
		}

		return procList;
	}

	public abstract boolean accepts(String packageName);

	/**
	 * Stops at the first case-insensitive match. An empty array gives false, and lookup must be
	 * non-null.
	 */
	public boolean containsIgnoreCase(String lookup, String[] packageNames) {
		boolean contains = false;
		for (int i = 0; i < packageNames.length; i++) {
			if (lookup.equalsIgnoreCase(packageNames[i])) {
				contains = true;
				break;
			}
		}
		return contains;
	}

	public List getFilteredProcesses() {
		boolean ignoreFrontApp = AppSettings.getInstance(getContext()).isIgnoreServiceFrontApp();
		// Memory info is always filled here, so every process costs one memory query.
		List procList = collectProcesses(true);
		return filter(procList, ignoreFrontApp);
	}
}
