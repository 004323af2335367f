package com.ui.view;

import com.pulltorefresh.q;
import com.pulltorefresh.z;

/**
 * Method a reloads the installed apps. Method b is left empty.
 */
class RefreshListener implements z {
	final InstalledAppListView view;

	RefreshListener(InstalledAppListView view) {
		this.view = view;
	}

	@Override
	public void a(q refreshView) {
		view.loadApps();
	}

	@Override
	public void b(q refreshView) {

	}
}
