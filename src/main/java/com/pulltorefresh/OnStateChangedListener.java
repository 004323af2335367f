package com.pulltorefresh;

/**
 * Defines a callback for refresh state events.
 */
public interface OnStateChangedListener {
	/**
	 * Called when the {@linkplain RefreshState current refresh} state has changed.
	 * 
	 * @param refreshView
	 *            The refreshed view.
	 * @param state
	 *            The current refresh state.
	 * @param direction
	 *            The current pull mode.
	 */
	void onStateChanged(PullRefreshView refreshView, RefreshState state, PullMode direction);
}
