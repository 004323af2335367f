package com.pulltorefresh;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the pull-to-refresh library: the header view that shows how far a pull has got.
 */
public abstract class PullIndicator extends FrameLayout {

	PullIndicator(final Context context) {
		super(context);
	}

	/**
	 * Shows the given state; in {@linkplain RefreshState#RESET} the indicator takes no space.
	 */
	abstract void setState(RefreshState state);
}
