/*
 * Builds, when the class is first loaded, tables that turn an enum constant's ordinal into a small
 * case number so a switch can branch on an int. Each table is sized by values().length, and any
 * constant not assigned keeps 0, a number no mapping here uses, e.g. FLIP and DISABLED. Each store
 * sits in its own try that ignores NoSuchFieldError, so a constant missing at run time leaves only
 * its own slot at 0.
 */
package com.pulltorefresh;

/**
 * Class used for enum switch generation.
 */
class EnumSwitchMaps {

	static final int[] indicatorModeMap;
	static final int[] pullModeMap;
	static final int[] refreshStateMap;
	static final int[] orientationMap;

	static {
		indicatorModeMap = new int[IndicatorAnimationMode.values().length];
		try {
			EnumSwitchMaps.indicatorModeMap[IndicatorAnimationMode.ROTATE.ordinal()] = 1;
		} catch (final NoSuchFieldError ex) {
		}

		// With PullMode's five constants this yields [0, 2, 1, 4, 3] by ordinal. The case numbers
		// follow assignment order, not getIntValue: PULL_FROM_END, whose value is 0x2, maps to 1.
		pullModeMap = new int[PullMode.values().length];
		try {
			EnumSwitchMaps.pullModeMap[PullMode.PULL_FROM_END.ordinal()] = 1;
		} catch (final NoSuchFieldError ex) {
		}
		try {
			EnumSwitchMaps.pullModeMap[PullMode.PULL_FROM_START.ordinal()] = 2;
		} catch (final NoSuchFieldError ex) {
		}
		try {
			EnumSwitchMaps.pullModeMap[PullMode.MANUAL_REFRESH_ONLY.ordinal()] = 3;
		} catch (final NoSuchFieldError ex) {
		}
		try {
			EnumSwitchMaps.pullModeMap[PullMode.BOTH.ordinal()] = 4;
		} catch (final NoSuchFieldError ex) {
		}

		refreshStateMap = new int[RefreshState.values().length];
		try {
			EnumSwitchMaps.refreshStateMap[RefreshState.RESET.ordinal()] = 1;
		} catch (final NoSuchFieldError ex) {
		}
		try {
			EnumSwitchMaps.refreshStateMap[RefreshState.PULL_TO_REFRESH.ordinal()] = 2;
		} catch (final NoSuchFieldError ex) {
		}
		try {
			EnumSwitchMaps.refreshStateMap[RefreshState.RELEASE_TO_REFRESH.ordinal()] = 3;
		} catch (final NoSuchFieldError ex) {
		}
		try {
			EnumSwitchMaps.refreshStateMap[RefreshState.REFRESHING.ordinal()] = 4;
		} catch (final NoSuchFieldError ex) {
		}
		try {
			EnumSwitchMaps.refreshStateMap[RefreshState.MANUAL_REFRESHING.ordinal()] = 5;
		} catch (final NoSuchFieldError ex) {
		}
		try {
			EnumSwitchMaps.refreshStateMap[RefreshState.OVERSCROLLING.ordinal()] = 6;
		} catch (final NoSuchFieldError ex) {
		}

		orientationMap = new int[Orientation.values().length];
		try {
			EnumSwitchMaps.orientationMap[Orientation.HORIZONTAL.ordinal()] = 1;
		} catch (final NoSuchFieldError ex) {
		}
		try {
			EnumSwitchMaps.orientationMap[Orientation.VERTICAL.ordinal()] = 2;
		} catch (final NoSuchFieldError ex) {
		}
	}
}
