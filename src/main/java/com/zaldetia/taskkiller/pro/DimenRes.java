/*
 * Declares 19 compile-time int dimension constants under the prefix 0x7f08, whose low parts cover
 * 0x00 to 0x12 exactly once each while the lines follow name order. The next free value is
 * 0x7f080013, and since users inline these constants, a changed value only reaches recompiled
 * code.
 */
package com.zaldetia.taskkiller.pro;

public final class DimenRes {
    public static final int auto_optimize_right_padding=0x7f08000c;
    public static final int header_footer_left_right_padding=0x7f080010;
    public static final int header_footer_top_bottom_padding=0x7f080011;
    public static final int indicator_corner_radius=0x7f08000e;
    public static final int indicator_internal_padding=0x7f08000f;
    public static final int indicator_right_padding=0x7f08000d;
    public static final int list_item_height_1=0x7f080007;
    public static final int memory_percent=0x7f080008;
    public static final int memory_progress_length=0x7f08000b;
    public static final int normal_content_size_level_2=0x7f080012;
    public static final int shadow_width=0x7f080009;
    public static final int slidingmenu_offset=0x7f08000a;
    public static final int text_normal_size_12=0x7f080005;
    public static final int text_normal_size_level_0=0x7f080001;
    public static final int text_normal_size_level_1=0x7f080002;
    public static final int text_normal_size_level_2=0x7f080003;
    public static final int text_normal_size_level_3=0x7f080004;
    /**
     * This entry holds the lowest value, 0x7f080000, though it is listed near the end; the level_0
     * to level_3 text sizes follow at 0x01 to 0x04.
     */
    public static final int title_size_level_1=0x7f080000;
    public static final int top_title_height=0x7f080006;
}
