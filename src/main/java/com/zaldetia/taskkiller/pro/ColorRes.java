/*
 * Declares 18 compile-time int color constants sharing the prefix 0x7f07, whose low parts cover
 * 0x00 to 0x11 once each. Entries are grouped loosely by name, not value, and separator and
 * text_gray_color sit out of name order at the end, so every line must be checked before a new
 * value is chosen. Users inline these values at compile time.
 */
package com.zaldetia.taskkiller.pro;

public final class ColorRes {
    public static final int bg_bule=0x7f07000c;

    public static final int disable_color=0x7f07000e;

    public static final int divider_color=0x7f070008;
    public static final int drawer_bg_color=0x7f070009;
    public static final int global_bule=0x7f070000;
    public static final int global_gray=0x7f070001;
    public static final int global_gray_color=0x7f070010;
    public static final int global_white=0x7f070002;

    public static final int green_color=0x7f070007;
    public static final int pressed_color=0x7f07000d;
    public static final int text_black=0x7f070004;


    public static final int text_gray=0x7f070005;

    public static final int text_bule=0x7f070006;
    public static final int text_unselect=0x7f07000a;
    public static final int text_white=0x7f070003;
    public static final int translucent_color=0x7f07000f;
    public static final int separator=0x7f07000b;
    public static final int text_gray_color=0x7f070011;
}
