package com.pulltorefresh;

/**
 * Defines a callback for when {@linkplain PullRefreshView} is being pulled.
 */
public interface OnPullListener {
	/**
	 * Called when the {@linkplain PullRefreshView} is pulled.
	 * 
	 * @param refreshView
	 *            The refreshed view.
	 */
	void onPull(PullRefreshView refreshView);
}
