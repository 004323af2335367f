/*
 * Backup action for one app picked from the action menu. It wraps the app in a one-element list,
 * because the list view's backup entry point takes a list.
 */
package com.ui.view;

import android.view.View;

import com.zaldetia.taskkiller.pro.model.AppItem;
import com.ui.dialog.AppManagerDialog;

import java.util.ArrayList;
import java.util.List;

class BackupClickListener implements View.OnClickListener{
	final AppItem appInfo;
	final InstalledAppListView view;
	final AppManagerDialog dialog;

	BackupClickListener(InstalledAppListView view, AppItem appInfo, AppManagerDialog dialog) {
		this.view = view;
		this.appInfo = appInfo;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		List<AppItem> apps = new ArrayList<AppItem>();
		apps.add(appInfo);
		view.backupApps(apps);
		// Dismissing does not wait for the backup; the task started above runs on its own and
		// shows its own progress dialog.
		dialog.dismiss();
	}
}
