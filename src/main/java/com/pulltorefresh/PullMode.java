package com.pulltorefresh;

/**
 * The int values work like flags: BOTH (0x3) equals PULL_FROM_START | PULL_FROM_END (0x1 | 0x2).
 * The checks below compare identities, not bits.
 */
public enum PullMode {
	// ===========================================================
	// Elements
	// ===========================================================

	/**
	 * Disables Pull-to-Refresh.
	 * <p/>
	 * The pull-to-refresh functionality is totally disabled.
	 */
	DISABLED(0x0),

	/**
	 * Only allow the user to Pull from the start of the Refreshable View to refresh.
	 * <p/>
	 * The start of the Refreshable View is both Top and Left, depending on the scrollDirection.
	 */
	PULL_FROM_START(0x1),

	/**
	 * Only allow the user to Pull from the end of the Refreshable View to refresh.
	 * <p/>
	 * The end of the Refreshable View is both Bottom and Right, depending on the scrollDirection.
	 */
	PULL_FROM_END(0x2),

	/**
	 * Allows the user to Pull from both the start and end of the {@linkplain PullRefreshView} to refresh.
	 *
	 * @see PullMode#PULL_FROM_START
	 * @see PullMode#PULL_FROM_END
	 */
	BOTH(0x3),

	/**
	 * Disables Pull-to-Refresh and allows you to manually trigger the refreshing of the {@linkplain PullRefreshView}.
	 */
	MANUAL_REFRESH_ONLY(0x4);

	// ===========================================================
	// Fields
	// ===========================================================
	public static PullMode defaultStartMode = PullMode.PULL_FROM_START;
	/**
	 * These defaults are public and non-final, so any caller can replace them for every user of
	 * the enum.
	 */
	public static PullMode defaultEndMode = PullMode.PULL_FROM_END;
	/**
	 * This field is assigned only in the constructor and read back through getIntValue(), which
	 * fromInt relies on.
	 */
	private int value;
	// ===========================================================
	// Constructors
	// ===========================================================

	PullMode(final int value) {
		this.value = value;
	}

	/**
	 * Gets the default.
	 *
	 * @return The pull mode.
	 */
	static PullMode fallbackMode() {
		// BOTH is returned for any int that fromInt cannot match.
		return BOTH;
	}

	/**
	 * Maps an int to a specific mode.
	 *
	 * @param modeInt The int to map a mode to
	 * @return The parsed mode
	 */
	static PullMode fromInt(final int modeInt) {
		// This is a linear scan over the five constants. The values are unique, so scan order does
		// not change the result.
		for (final PullMode mode : PullMode.values()) {
			if (modeInt == mode.getIntValue()) {
				return mode;
			}
		}

		// For example, fromInt(5) and fromInt(-1) both return BOTH, not DISABLED.
		return fallbackMode();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	/**
	 * Returns true if this mode permits Pull-to-Refresh functionality.
	 *
	 * @return true, if is pull mode enabled
	 */
	boolean isPullEnabled() {
		// MANUAL_REFRESH_ONLY counts as not pull-enabled even though it is not DISABLED.
		return this != PullMode.DISABLED && this != MANUAL_REFRESH_ONLY;
	}

	/**
	 * Returns true if this mode allows Pull-to-Refresh to be executed from the Start of the Refreshable View.
	 *
	 * @return true, if successful
	 */
	public boolean isPullFromStart() {
		return this == PULL_FROM_START || this == BOTH;
	}

	/**
	 * Returns true if this mode allows Pull-to-Refresh to be executed from the End of the Refreshable View.
	 *
	 * @return true, if successful
	 */
	public boolean isPullFromEnd() {
		// MANUAL_REFRESH_ONLY counts as an end mode here but not as a start mode in
		// isPullFromStart.
		return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
	}

	/**
	 * Maps the mode to an integer.
	 *
	 * @return the int
	 */
	int getIntValue() {
		return this.value;
	}
}
