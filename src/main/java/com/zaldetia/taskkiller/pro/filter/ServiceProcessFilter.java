/*
 * Keeps running process entries that pass the exclusion list and, when front apps are ignored, the
 * importance check, then renames each kept entry after the first package in its list. One shared
 * filter is held weakly, so a new one is built after the old one has been collected. filter
 * empties the list it is given, so callers must use only the returned list.
 */
package com.zaldetia.taskkiller.pro.filter;

import android.content.Context;
import android.text.TextUtils;

import com.zaldetia.taskkiller.pro.core2.SystemOptimizer;
import com.zaldetia.taskkiller.pro.model.AppEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter providing processes named after their first package name.
 * 
 */
public class ServiceProcessFilter extends ProcessFilter {

	private final String[] excludedPackages = { "system", "com.android.phone", "android.process.acore" };
	private static java.lang.ref.WeakReference instance = null;

	public static ServiceProcessFilter getInstance(Context context) {
		// A null or cleared reference both lead to a new filter being built.
		if (null == instance || null == instance.get()) {
			ServiceProcessFilter filter = new ServiceProcessFilter(context);
			instance = new java.lang.ref.WeakReference(filter);
		}
		return (ServiceProcessFilter) instance.get();
	}

	private ServiceProcessFilter(Context context) {
		super(context);
	}

	@Override
	public List filter(List processList, boolean ignoreFrontApp) {
		List filtered = new ArrayList();
		AppEntry proc = null;
		String myAppName = getContext().getPackageName();
		for (int procInfoIdx = 0, procs = processList.size(); procInfoIdx < procs; procInfoIdx++) {
			proc = (AppEntry) processList.get(procInfoIdx);
			// The importance test matters only when importance is supported and ignoreFrontApp is
			// set; then an entry passes if its importance number is above IMPORTANCE_SERVICE or it
			// is this app.
			if (!TextUtils.isEmpty(proc.getPackageName()) && accepts(proc.getPackageName())

					&& (!SystemOptimizer.isImportanceSupported() || !ignoreFrontApp || proc.getImportance() > android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE
							|| myAppName.equals(proc.getPackageName()))) {
				String[] packages = proc.getPackageList();
				// Entries with a null or empty package list are dropped.
				if (null != packages && packages.length >= 1) {
					// This changes the shared entry: its package name becomes the first
					// package in its list.
					proc.setPackageName(packages[0]);
					filtered.add(proc);

				}
			}
		}
		// The caller's list is emptied, though the kept entries live on in the result.
		processList.clear();
		return filtered;
	}

	@Override
	public boolean accepts(String packageName) {
		return !TextUtils.isEmpty(packageName) && !containsIgnoreCase(packageName, excludedPackages);
	}

}
