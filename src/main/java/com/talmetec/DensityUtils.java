/*
 * Converts dip to pixels by the system density, adding 0.5 to round: 3 dip at density 1.5 gives 5.
 */
package com.talmetec;

import android.content.res.Resources;

public class DensityUtils {
	public static final float density = Resources.getSystem().getDisplayMetrics().density;
	
	public static int dipToPx(int dip) {
		return (int) (dip * density + 0.5f);
	}
	
	public static int dipToPx(double dip) {
		return (int) (dip * density + 0.5);
	}
	
}
