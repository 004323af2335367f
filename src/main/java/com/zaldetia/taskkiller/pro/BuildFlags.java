/*
 * Compile-time constant DEBUG is false; users inline it, so changing it needs recompiling them.
 */
package com.zaldetia.taskkiller.pro;

public final class BuildFlags {
	public static final boolean DEBUG = false;
}
