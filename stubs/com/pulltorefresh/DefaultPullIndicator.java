package com.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the pull-to-refresh library: the indicator every animation mode gets, a text label
 * that is hidden (so the header collapses) when the view is reset.
 */
public class DefaultPullIndicator extends PullIndicator {

	private final TextView label;

	/**
	 * The mode, scroll direction and attributes do not change this indicator.
	 */
	public DefaultPullIndicator(final Context context, final PullMode mode, final Orientation scrollDirection,
			final TypedArray attrs) {
		super(context);
		label = new TextView(context);
		final int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		label.setPadding(padding, padding, padding, padding);
		label.setGravity(Gravity.CENTER);
		label.setVisibility(View.GONE);
		addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	@Override
	void setState(final RefreshState state) {
		switch (EnumSwitchMaps.refreshStateMap[state.ordinal()]) {
			case 2:
				label.setText("Pull to refresh...");
				break;
			case 3:
				label.setText("Release to refresh...");
				break;
			case 4:
			case 5:
				label.setText("Loading...");
				break;
			case 1:
				label.setVisibility(View.GONE);
				return;
			default:
				return;
		}
		label.setVisibility(View.VISIBLE);
	}
}
