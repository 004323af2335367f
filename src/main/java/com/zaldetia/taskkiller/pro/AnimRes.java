/*
 * Four compile-time int constants for slide animations, with consecutive values 0x7f040000 to
 * 0x7f040003.
 */
package com.zaldetia.taskkiller.pro;

public final class AnimRes {
    public static final int slide_in_from_bottom=0x7f040000;
    public static final int slide_in_from_top=0x7f040001;
    public static final int slide_out_to_bottom=0x7f040002;
    public static final int slide_out_to_top=0x7f040003;
}
