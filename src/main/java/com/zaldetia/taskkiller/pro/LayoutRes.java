/*
 * Declares 30 compile-time int layout constants numbered 0x7f030000 to 0x7f03001d in strict name
 * order, one apart, with no gaps or repeats. An entry's value therefore depends on its
 * alphabetical slot, so adding one in the middle would renumber every entry after it. Values are
 * inlined into users when those are compiled.
 */
package com.zaldetia.taskkiller.pro;

public final class LayoutRes {
    public static final int activity_about_us=0x7f030000;
    public static final int activity_backup=0x7f030001;
    public static final int activity_main=0x7f030002;
    public static final int activity_task_list=0x7f030003;
    public static final int backup_app_list_item_view=0x7f030004;
    public static final int custom_progress_bar=0x7f030005;
    public static final int dialog_app_manager=0x7f030006;
    public static final int dialog_custom_progress=0x7f030007;
    public static final int dialog_rate_us=0x7f030008;
    public static final int exception_view=0x7f030009;
    public static final int facebook_ad_unit=0x7f03000a;
    public static final int facebook_trending_ad_unit=0x7f03000b;
    public static final int fragment_app_manager=0x7f03000c;
    public static final int fragment_left_menu=0x7f03000d;
    public static final int fragment_memory=0x7f03000e;
    public static final int fragment_settings=0x7f03000f;
    public static final int install_app_head=0x7f030010;
    public static final int installed_app_list_view=0x7f030011;
    public static final int memory_status_view=0x7f030012;
    public static final int notification=0x7f030013;
    public static final int notification_auto_kill=0x7f030014;
    /**
     * The horizontal and vertical header layouts sit next to each other at 0x15 and 0x16 and share
     * their suffixes with the Orientation constants HORIZONTAL and VERTICAL.
     */
    public static final int pull_to_refresh_header_horizontal=0x7f030015;
    public static final int pull_to_refresh_header_vertical=0x7f030016;
    public static final int sliding_menu=0x7f030017;
    public static final int slidingmenu_main=0x7f030018;
    public static final int tab_select_view=0x7f030019;
    public static final int task_item=0x7f03001a;
    public static final int task_item_view=0x7f03001b;
    public static final int top_bar=0x7f03001c;
    public static final int unistall_app_list_view=0x7f03001d;
}
