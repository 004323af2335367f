/*
 * Starts the uninstall of one row's app through AppUninstaller and reports it to UsageTracker.
 */
package com.zaldetia.taskkiller.pro.adapter;

import android.view.View;

import com.talmetec.UsageTracker;
import com.talmetec.AppUninstaller;
import com.zaldetia.taskkiller.pro.model.AppItem;

class UninstallClickListener implements View.OnClickListener {
	final AppListAdapter outer;
	final int position;

	UninstallClickListener(final AppListAdapter outer,int position) {
		this.outer = outer;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Looks up the app by position at click time, so it is whichever item holds that position
		// in the list at that moment.
		final AppItem app = (AppItem) outer.items.get(position);
		AppUninstaller.uninstall(outer.context, app.getPackageName());
		UsageTracker.uninstallApp(app.getAppName());
	}
}
