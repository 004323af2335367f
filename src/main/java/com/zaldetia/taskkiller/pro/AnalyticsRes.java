/*
 * Holds a single compile-time integer constant named analystics.
 */
package com.zaldetia.taskkiller.pro;

public final class AnalyticsRes {
    public static final int analystics = 0x7f050000;
}
