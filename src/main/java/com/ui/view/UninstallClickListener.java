/*
 * Uninstall action for one app from the action menu. It passes the app's package name to
 * AppUninstaller and then closes the menu; the list itself is not reloaded here.
 */
package com.ui.view;

import android.view.View;

import com.talmetec.AppUninstaller;
import com.zaldetia.taskkiller.pro.model.AppItem;
import com.ui.dialog.AppManagerDialog;

class UninstallClickListener implements View.OnClickListener{
	final AppItem appInfo;
	final InstalledAppListView view;
	final AppManagerDialog dialog;

	UninstallClickListener(InstalledAppListView view, AppItem appInfo, AppManagerDialog dialog) {
		this.view = view;
		this.appInfo = appInfo;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		AppUninstaller.uninstall(view.getContext(), appInfo.getPackageName());
		dialog.dismiss();
	}

}
