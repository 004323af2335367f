/*
 * Declares 51 compile-time int drawable constants whose values rise by one in the same order as
 * their names, from 0x7f020000 at bg_tab_triangle to 0x7f020032 at text_select_bg. Because each
 * value matches the name's alphabetical slot, an entry inserted in name order would shift every
 * later value unless it took 0x7f020033 instead. Users copy these constants in at compile time, so
 * a changed value only reaches code that is recompiled.
 */
package com.zaldetia.taskkiller.pro;

public final class DrawableRes {
    public static final int bg_tab_triangle=0x7f020000;
    public static final int btn_check=0x7f020001;
    public static final int btn_check_settings=0x7f020002;
    public static final int btn_notification_optimize=0x7f020003;
    public static final int btn_optimize=0x7f020004;
    public static final int btn_rate_cancel_bg=0x7f020005;
    public static final int btn_rate_ok_bg=0x7f020006;
    public static final int btn_uninstall_bg=0x7f020007;
    public static final int bule_dot=0x7f020008;
    public static final int check_update_bg=0x7f020009;
    /**
     * custom_progress_bar here is 0x7f02000a while LayoutRes.custom_progress_bar is 0x7f030005;
     * the shared simple name is told apart only by class.
     */
    public static final int custom_progress_bar=0x7f02000a;
    public static final int dialog_corners8_bg=0x7f02000b;
    public static final int ic_about_us=0x7f02000c;
    public static final int ic_back=0x7f02000d;
    public static final int ic_launch=0x7f02000e;
    public static final int ic_launcher=0x7f02000f;
    public static final int ic_list_refresh=0x7f020010;
    public static final int ic_menu=0x7f020011;
    public static final int ic_menu_info_details=0x7f020012;
    public static final int ic_menu_title=0x7f020013;
    public static final int ic_page_refresh=0x7f020014;
    public static final int ic_rateus_cancel=0x7f020015;
    public static final int ic_rateus_popup_top=0x7f020016;
    public static final int ic_refresh=0x7f020017;
    public static final int ic_select=0x7f020018;
    public static final int ic_start_up=0x7f020019;
    public static final int ic_switch_off=0x7f02001a;
    public static final int ic_switch_on=0x7f02001b;
    /**
     * Each tab has a default and a pressed entry with adjacent values, e.g. ic_tab_app_default
     * 0x7f02001c and ic_tab_app_pressed 0x7f02001d. The adjacency comes only from name order and
     * holds only while no name falls between them.
     */
    public static final int ic_tab_app_default=0x7f02001c;
    public static final int ic_tab_app_pressed=0x7f02001d;
    public static final int ic_tab_memory_default=0x7f02001e;
    public static final int ic_tab_memory_pressed=0x7f02001f;
    public static final int ic_tab_set_default=0x7f020020;
    public static final int ic_tab_set_pressed=0x7f020021;
    public static final int ic_uninstaller=0x7f020022;
    public static final int ic_unselect=0x7f020023;
    /**
     * The four ico_refresh entries, default, down, ok and up, take 0x24 to 0x27 in name order.
     */
    public static final int ico_refresh_default=0x7f020024;
    public static final int ico_refresh_down=0x7f020025;
    public static final int ico_refresh_ok=0x7f020026;
    public static final int ico_refresh_up=0x7f020027;
    public static final int indicator_bg_bottom=0x7f020028;
    public static final int indicator_bg_top=0x7f020029;
    public static final int memory_usage_percent=0x7f02002a;
    public static final int noitification_mini_icon=0x7f02002b;
    public static final int notification_icon=0x7f02002c;
    public static final int rate_us_dialog_below_bg=0x7f02002d;
    public static final int shadow=0x7f02002e;
    public static final int tab_app_bg=0x7f02002f;
    public static final int tab_memory_bg=0x7f020030;
    public static final int tab_settings_bg=0x7f020031;
    public static final int text_select_bg=0x7f020032;
}
