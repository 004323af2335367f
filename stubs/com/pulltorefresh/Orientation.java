package com.pulltorefresh;

/**
 * Stand-in for the pull-to-refresh library: the scroll direction of a {@linkplain PullRefreshView}.
 */
public enum Orientation {
	HORIZONTAL,
	VERTICAL
}
