/*
 * Lets a pull gesture on the installed-app list start a fresh load. It calls loadApps directly,
 * which skips the loading-flag check that refresh applies.
 */
package com.ui.view;

import com.pulltorefresh.OnPullEventListener;
import com.pulltorefresh.PullRefreshView;

/**
 * onPullStarted reloads the installed apps. onPullEnded is left empty.
 */
class RefreshListener implements OnPullEventListener {
	final InstalledAppListView view;

	RefreshListener(InstalledAppListView view) {
		this.view = view;
	}

	@Override
	public void onPullStarted(PullRefreshView refreshView) {
		view.loadApps();
	}

	@Override
	public void onPullEnded(PullRefreshView refreshView) {

	}
}
