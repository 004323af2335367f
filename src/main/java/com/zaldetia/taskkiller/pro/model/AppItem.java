/*
 * Plain holder for one app row: id, names, icon, several free text fields, a key, a unique id and
 * a checked flag, all set and read through accessors. Equality uses the key when one is set and
 * the package name otherwise.
 */
package com.zaldetia.taskkiller.pro.model;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

public class AppItem {
	private long id;
	private String appName;
	private String processName;
	private String packageName;
	private String summary;
	private String description;
	private String detail;
	private String key;
	private String secondary;
	private String uniqueId;
	private boolean checked;
	
	private Drawable icon;
	private String notes;
	
	public AppItem() {
		
	}
	
	/**
	 * Sets only the id, the process name, the app name, the package name and the icon. The other
	 * fields stay null and checked stays false.
	 */
	public AppItem(long id, String packageName, String appName, String processName, Drawable icon) {
		this();
		setId(id);
		setProcessName(processName);
		setAppName(appName);
		setPackageName(packageName);
		setIcon(icon);
	}
	
	public String getUniqueId() {
		return uniqueId;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	public void setIcon(Drawable icon) {
		this.icon = icon;
	}
	
	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}
	
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	
	public String getSecondary() {
		return secondary;
	}
	
	public void setSecondary(String secondary) {
		this.secondary = secondary;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	public long getId() {
		return id;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}

	public String getAppName() {
		return appName;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getProcessName() {
		return processName;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSummary() {
		return summary;
	}
	
	public void setNotes(String notes) {
		this.notes = notes;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getDescription() {
		return description;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getNotes() {
		return notes;
	}

	public String getDetail() {
		return detail;
	}
	
	public String getKey() {
		return key;
	}

	@Override
	public boolean equals(Object obj) {
		boolean ret = false;
		// An item with a null or empty package name equals nothing, not even itself, whatever its
		// key.
		if(!TextUtils.isEmpty(packageName) && obj != null && obj instanceof AppItem) {
			AppItem tmp = (AppItem)obj;
			// When this item has a key, only the keys are compared. Two items for one package with
			// keys "a" and "b" are unequal, and an item whose key is null never matches this one.
			if(key != null) {
				ret = key.equals(tmp.getKey());
			} else {
				ret = packageName.equals(tmp.getPackageName());
			}
		}
		return ret;
	}
}
