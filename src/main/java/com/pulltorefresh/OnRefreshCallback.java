package com.pulltorefresh;

/**
 * Defines a callback for a refresh action.
 */
public interface OnRefreshCallback {
	/**
	 * Called when pull to refresh action is triggered.
	 */
	void onRefresh();
}
