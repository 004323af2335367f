/*
 * Holds one package name with its label, class name, short name and flags. It asks the package
 * manager whether the package is installed and fills in the label from it.
 */
package com.zaldetia.taskkiller.pro.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class InstalledPackage {
	private static final int STATUS_INSTALLED = 0;
	private static final int STATUS_NOT_INSTALLED = 1;
	private String packageName;
	private boolean installed;
	private String className;
	private String shortName;
	private CharSequence label;
	private int flags;
	
	public InstalledPackage(String packageName) {
		this.packageName = packageName;
	}
	
	public void setFlags(int flags) {
		this.flags = flags;
	}
	
	/**
	 * Must run before isInstalled, getStatus or getLabel give real answers; until then installed
	 * is false. A missing package sets installed to false and leaves any earlier label in place.
	 */
	public void resolveInstalled(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo info = pm.getApplicationInfo(getPackageName(), 0);
			if(info != null) {
				label = info.loadLabel(pm);
			}
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
	}
	
	public void setLabel(CharSequence label) {
		this.label = label;
	}
	
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	public boolean isInstalled() {
		return installed;
	}
	
	public int getStatus() {
		// Maps installed to 0 and not installed to 1, so a fresh, unresolved object reports 1.
		return installed ? STATUS_INSTALLED : STATUS_NOT_INSTALLED;
	}
	
	public void setClassName(String className) {
		this.className = className;
	}
	
	public String getPackageName() {
		return packageName;
	}
	
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	
	public CharSequence getLabel() {
		return label;
	}
	
	public String getClassName() {
		return className;
	}
	
	public int getFlags() {
		return flags;
	}
	
	public String getShortName() {
		return shortName;
	}
}
