package com.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Indicator animation mode.
 */
public enum IndicatorAnimationMode {

	/**
	 * The arrow that indicates pull to refresh, release, etc, will rotate.
	 */
	ROTATE,

	/**
	 * The arrow that indicates pull to refresh, release, etc, will flip.
	 */
	FLIP;

	/**
	 * Gets the default.
	 *
	 * @return The animation mode.
	 */
	static IndicatorAnimationMode defaultMode() {
		return ROTATE;
	}

	/**
	 * Maps an int to a specific animation mode.
	 *
	 * @param modeInt
	 *            The integer that represents the animation mode.
	 * @return The animation mode which corresponds to the int
	 */
	static IndicatorAnimationMode fromIndex(final int modeInt) {
		// Only 1 selects FLIP. Both 0 and any other int, such as -1 or 5, give ROTATE.
		switch (modeInt) {
			case 1:
				return FLIP;

			case 0:
			default:
				return ROTATE;
		}
	}

	/**
	 * Factory method. Creates a {@linkplain PullIndicator pull indicator}; every mode gets the default indicator.
	 *
	 * @param context
	 *            The context.
	 * @param mode
	 *            The pull mode.
	 * @param scrollDirection
	 *            The scroll direction.
	 * @param attrs
	 *            The attribute set from XML.
	 * @return The {@linkplain PullIndicator pull indicator}.
	 */
	PullIndicator createIndicator(final Context context, final PullMode mode, final Orientation scrollDirection,
			final TypedArray attrs) {
		// FLIP also falls through to default, so both modes get a DefaultPullIndicator.
		switch (this) {
			case ROTATE:
			default:
				return new DefaultPullIndicator(context, mode, scrollDirection, attrs);
		}
	}
}
