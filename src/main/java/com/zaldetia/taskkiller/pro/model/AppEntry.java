/*
 * Describes one app in a process list. It takes launcher data from a shared map of launcher
 * activities and adds memory use, pid, importance, visibility and sort order set by callers. The
 * map is built on the first construction from all activities that answer the main launcher intent.
 * Label, icon and formatted memory text are filled in on first read from the application info and
 * the package manager. The icon sits behind a soft reference, so it can be dropped under memory
 * pressure and reloaded. Two entries are equal when their package names match.
 */
package com.zaldetia.taskkiller.pro.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.talmetec.FileSizeFormatter;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

public class AppEntry {
    private ApplicationInfo appInfo;
    private final ResolveInfo resolveInfo;
    private int sortOrder;
    private CharSequence label;
    /**
     * getIcon reloads the icon when this reference is cleared.
     */
    private SoftReference<Drawable> iconRef;
    private int importance;
    private String[] packageList;
    private long memoryUsage = 0;
    private boolean visible = true;
    private int pid = 0;
    private boolean enabled = true;
    /**
     * An empty value means not yet formatted; see getFormattedMemory.
     */
    private String formattedMemory = "";
    private String packageName;
    /**
     * Shared by all instances and built only while it is still null, so it keeps the launcher set
     * seen at first use.
     */
    private static HashMap launcherActivities = null;
    private final PackageManager packageManager;
    
    public AppEntry(Context context, String packageName) {
    	packageManager = context.getPackageManager();
    	loadLauncherActivities(context);
    	// Looks up the given name. A miss leaves resolveInfo null and appInfo unset, and the entry
    	// disabled.
    	resolveInfo = (ResolveInfo)launcherActivities.get(packageName);
    	if (resolveInfo != null && resolveInfo.activityInfo != null
    			&& resolveInfo.activityInfo.applicationInfo != null) {
    		appInfo = resolveInfo.activityInfo.applicationInfo;
    		enabled = true;
    	} else {
    		enabled = false;
    	}
    	this.packageName = packageName;
    }
    
	private void loadLauncherActivities(Context context) {
		if (launcherActivities == null) {
			launcherActivities = new HashMap();
			PackageManager pm = context.getPackageManager();
			Intent intent = new Intent(Intent.ACTION_MAIN, null);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
			// When two activities map to the same key, the later one in the query result replaces
			// the earlier one.
			int count = list.size();
			for (int i = 0; i < count; i++) {
				ResolveInfo resInfo = list.get(i);
				if (resInfo == null || resInfo.activityInfo == null) {
					continue;
				}
				String packageName = resInfo.activityInfo.packageName;
				if (!TextUtils.isEmpty(packageName)) {
					// entries are keyed by the activity's process name
					packageName = resInfo.activityInfo.processName;
					launcherActivities.put(packageName, resInfo);
				}
			}
		}
	}
	
	/**
	 * Returns true as soon as the application's flags, or the flags of any listed activity's
	 * application, include FLAG_PERSISTENT. Null input, or no flag found, gives false.
	 */
	public static boolean isPersistent(PackageInfo pkgInfo) {
		boolean isPersistent = false;
		if (pkgInfo != null) {
			if (pkgInfo.applicationInfo != null) {
				isPersistent = (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_PERSISTENT) == ApplicationInfo.FLAG_PERSISTENT;
				if (isPersistent) {
					return isPersistent;
				}
			}
			if (pkgInfo.activities != null) {
				ActivityInfo[] activities = pkgInfo.activities;
				for (int i = 0; i < activities.length; i++) {
					ActivityInfo item = activities[i];
					if (item != null && item.applicationInfo != null) {
						isPersistent = (item.applicationInfo.flags & ApplicationInfo.FLAG_PERSISTENT) == ApplicationInfo.FLAG_PERSISTENT;
						if (isPersistent) {
							return isPersistent;
						}
					}
				}
			}
		}
		return isPersistent;
	}
    
    public void setSortOrder(int sortOrder) {
    	this.sortOrder = sortOrder;
    }
    
    public void setMemoryUsage(long memoryUsage) {
    	this.memoryUsage = memoryUsage;
    }
    
    public void setAppInfo(ApplicationInfo appInfo) {
    	this.appInfo = appInfo;
    }
    
    /**
     * The icon is wrapped in a soft reference, as in getIcon, so it may still be reclaimed later.
     */
    public void setIcon(Drawable icon) {
    	this.iconRef = new SoftReference<Drawable>(icon);
    }
    
    public void setLabel(CharSequence label) {
    	this.label = label;
    }
    
    public void setPackageName(String packageName) {
    	this.packageName = packageName;
    }
    
    public void setPackageList(String[] packageList) {
    	this.packageList = packageList;
    }
    
    public void setVisible(boolean visible) {
    	this.visible = visible;
    }
    
    public boolean isSystem() {
    	return appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
    
    public void setPid(int pid) {
    	this.pid = pid;
    }
    
    public boolean hasAppInfo() {
    	return this.appInfo != null;
	}
    
    public void setEnabled(boolean enabled) {
    	this.enabled = enabled;
    }

	public int getSortOrder() {
		return sortOrder;
	}

	public void setImportance(int importance) {
		this.importance = importance;
	}

	public CharSequence getLabel() {
		// Computed only while the label is empty. Without application info or a package manager,
		// the package name is used instead.
		if(TextUtils.isEmpty(label)) {
			if(appInfo != null && this.packageManager != null) {
				label = appInfo.loadLabel(this.packageManager);
			} else {
				label = getPackageName();
			}
		}
		return label;
	}

	public Drawable getIcon() {
		// Reloads when no icon was loaded or the soft reference was cleared. A null icon is
		// wrapped too, so each call tries the load again.
		if(iconRef == null || iconRef.get() == null) {
			Drawable icon = null;
			if(appInfo != null && this.packageManager != null) {
				icon = appInfo.loadIcon(this.packageManager);
			}
			iconRef = new SoftReference<Drawable>(icon);
		}
		return iconRef.get();
	}
	
	@Override
	public boolean equals(Object o) {
		boolean isEquals = false;
		// Only the package name counts; pid, memory and every other field are ignored.
		if(o != null && o instanceof AppEntry) {
			isEquals = ((AppEntry)o).getPackageName().equals(this.getPackageName());
		}
		return isEquals;
	}
	
	public int getPid() {
		return pid;
	}
	
	public ApplicationInfo getAppInfo() {
		return appInfo;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public String getPackageName() {
		return this.packageName;
	}

	public boolean isEnabled() {
		return enabled;
	}
	
	public int getImportance() {
		return this.importance;
	}
	
	public ResolveInfo getResolveInfo() {
		return this.resolveInfo;
	}

	public long getMemoryUsage() {
		return this.memoryUsage;
	}
	
	public String getFormattedMemory() {
		// Formatted once. A later setMemoryUsage leaves this text unchanged.
		if(TextUtils.isEmpty(formattedMemory)) {
			formattedMemory = FileSizeFormatter.formatSizePrecise(getMemoryUsage());
		}
		return this.formattedMemory;
	}
	
	public String[] getPackageList() {
		return this.packageList;
	}
}
