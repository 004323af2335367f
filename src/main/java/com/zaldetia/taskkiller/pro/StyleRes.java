/*
 * Four compile-time int style constants, numbered 0x7f0b0000 to 0x7f0b0003 in name order.
 */
package com.zaldetia.taskkiller.pro;

public final class StyleRes {
    public static final int AppBaseTheme=0x7f0b0000;
    public static final int AppTheme=0x7f0b0001;
    public static final int dialog_style=0x7f0b0002;
    public static final int progressBarStyleHorizontal=0x7f0b0003;
}
