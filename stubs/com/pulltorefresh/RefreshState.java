package com.pulltorefresh;

/**
 * Stand-in for the pull-to-refresh library: the states a {@linkplain PullRefreshView} goes through.
 */
public enum RefreshState {
	/** Not pulled; the header is hidden. */
	RESET,
	/** Pulled, but not yet past the threshold. */
	PULL_TO_REFRESH,
	/** Pulled past the threshold; letting go refreshes. */
	RELEASE_TO_REFRESH,
	/** Let go past the threshold; the listener is reloading. */
	REFRESHING,
	/** Refreshing started by code rather than by a pull. */
	MANUAL_REFRESHING,
	/** Pulled beyond the list's scroll range. */
	OVERSCROLLING
}
