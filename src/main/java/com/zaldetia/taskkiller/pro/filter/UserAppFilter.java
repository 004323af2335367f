/*
 * Keeps process entries of applications that pass a name exclusion list, the input-method prefix,
 * the importance check, enabled state, the protected-process check and app info presence. All
 * checks sit in one condition evaluated left to right, so later calls run only for names already
 * accepted. One weakly held shared instance serves callers, and filter empties the list it is
 * given.
 */
package com.zaldetia.taskkiller.pro.filter;

import android.content.Context;
import android.text.TextUtils;

import com.zaldetia.taskkiller.pro.core2.SystemOptimizer;
import com.zaldetia.taskkiller.pro.model.AppEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter providing application processes; unlike {@link ServiceProcessFilter} it keeps the process
 * name instead of taking the first package name.
 * 
 */
public class UserAppFilter extends ProcessFilter {

	private static java.lang.ref.WeakReference instance = null;
	/**
	 * Names are matched in full, ignoring case, so a process name with a suffix after the package
	 * is not excluded by this list.
	 */
	private final String[] excludedPackages = { "system", "com.android.phone", "android.process.acore", "com.htc.android.mail",
			"com.motorola.android.vvm", "com.android.alarmclock", "com.google.android.gm", "com.google.android.apps.maps",
			"com.android.email" };

	public static UserAppFilter getInstance(Context context) {
		if (null == instance || null == instance.get()) {
			UserAppFilter filter = new UserAppFilter(context);
			instance = new java.lang.ref.WeakReference(filter);
		}
		return (UserAppFilter) instance.get();
	}

	private UserAppFilter(Context context) {
		super(context);
	}

	@Override
	public List filter(List processList, boolean ignoreFrontApp) {
		List filtered = new ArrayList();
		AppEntry proc = null;
		String myAppName = getContext().getPackageName();
		for (int procInfoIdx = 0, procs = processList.size(); procInfoIdx < procs; procInfoIdx++) {
			proc = (AppEntry) processList.get(procInfoIdx);
			// With importance supported and ignoreFrontApp set, an entry of importance
			// IMPORTANCE_SERVICE or lower passes only when it is this app.
			if (!TextUtils.isEmpty(proc.getPackageName()) && accepts(proc.getPackageName()) && (!SystemOptimizer.isImportanceSupported() || !ignoreFrontApp || proc.getImportance() > android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE
					|| myAppName.equals(proc.getPackageName())) && proc.isEnabled()

					&& !isProtectedProcess(proc.getPackageName()) && proc.hasAppInfo()) {
				filtered.add(proc);
			}
		}

		processList.clear();
		return filtered;
	}

	@Override
	public boolean accepts(String packageName) {
		return (!TextUtils.isEmpty(packageName) && !packageName.startsWith(inputMethodPackage) && !containsIgnoreCase(packageName,
				excludedPackages));
	}
}
