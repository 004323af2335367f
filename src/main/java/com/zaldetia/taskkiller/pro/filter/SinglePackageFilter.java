/*
 * Selects process entries whose package list holds just their own package, after checks on
 * excluded names, the input-method prefix, importance, enabled state, protected names and app
 * info. Like the other filters, one shared instance is held weakly and rebuilt once collected, and
 * filter empties the list it is given. Entry names are left unchanged.
 */
package com.zaldetia.taskkiller.pro.filter;

import android.content.Context;
import android.text.TextUtils;

import com.zaldetia.taskkiller.pro.core2.SystemOptimizer;
import com.zaldetia.taskkiller.pro.model.AppEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter providing processes that carry only the package of the same name.
 * 
 */
public class SinglePackageFilter extends ProcessFilter {

	private static java.lang.ref.WeakReference instance = null;
	private final String[] excludedPackages = { "system", "com.android.phone", "android.process.acore" };

	public static SinglePackageFilter getInstance(Context context) {
		if (null == instance || null == instance.get()) {
			SinglePackageFilter filter = new SinglePackageFilter(context);
			instance = new java.lang.ref.WeakReference(filter);
		}
		return (SinglePackageFilter) instance.get();
	}

	private SinglePackageFilter(Context context) {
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
			if (!TextUtils.isEmpty(proc.getPackageName()) && accepts(proc.getPackageName())

					&& (!SystemOptimizer.isImportanceSupported() || !ignoreFrontApp || proc.getImportance() > android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE
							|| myAppName.equals(proc.getPackageName()))) {
				String[] packages = proc.getPackageList();

				// Kept only if exactly one package is listed and it equals the package
				// name. The entry must also be enabled, not protected, and have app info.
				if (null != packages && packages.length == 1 && proc.getPackageName().equals(packages[0]) && proc.isEnabled()
						&& !isProtectedProcess(proc.getPackageName()) && proc.hasAppInfo()) {
					filtered.add(proc);
				}
			}
		}

		processList.clear();
		return filtered;
	}

	@Override
	public boolean accepts(String packageName) {
		// Names starting with the input-method prefix are rejected, as are the three excluded
		// names in any letter case.
		return (!TextUtils.isEmpty(packageName) && !packageName.startsWith(inputMethodPackage) && !containsIgnoreCase(packageName,
				excludedPackages));

	}
}
