package com.pulltorefresh;

/**
 * Defines a callback for when a pull action starts or ends.
 */
public interface OnPullEventListener {
	/**
	 * Called when a pull starts.
	 * 
	 * @param refreshView
	 *            The refreshed view.
	 */
	void onPullStarted(PullRefreshView refreshView);

	/**
	 * Called when a pull ends.
	 * 
	 * @param refreshView
	 *            The refreshed view.
	 */
	void onPullEnded(PullRefreshView refreshView);
}
