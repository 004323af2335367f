/*
 * Declares 55 compile-time int string constants under the shared prefix 0x7f0a, listed by name
 * while the values follow a different order. Together they use every value from 0x7f0a0000 to
 * 0x7f0a0036 exactly once, so the next free value is 0x7f0a0037. If two names shared a value, code
 * comparing them could not tell them apart. Blank lines split the list only visually.
 */
package com.zaldetia.taskkiller.pro;

public final class StringRes {
    public static final int about_us=0x7f0a0027;
    public static final int app_backup=0x7f0a0025;
    public static final int app_manager_label=0x7f0a001e;
    /**
     * app_name here is 0x7f0a000c while ViewIdRes.app_name is 0x7f090081; only the class qualifier
     * separates the two.
     */
    public static final int app_name=0x7f0a000c;
    public static final int app_uninstall=0x7f0a0024;

    public static final int auto_kill_result_summary=0x7f0a0030;
    public static final int auto_kill_result_title=0x7f0a002f;
    public static final int auto_kill_ticker=0x7f0a0031;
    public static final int auto_optimize_label=0x7f0a0016;
    public static final int auto_start=0x7f0a001a;
    public static final int backup=0x7f0a0021;
    public static final int backup_all=0x7f0a002c;
    public static final int backup_selected=0x7f0a002d;
    public static final int btn_optimize=0x7f0a0017;
    public static final int check_update=0x7f0a0029;
    public static final int clean_memory=0x7f0a0012;
    public static final int copy_right=0x7f0a002a;
    public static final int download_now=0x7f0a0035;

    public static final int home=0x7f0a0023;
    public static final int memory_label=0x7f0a001d;
    public static final int memory_manager=0x7f0a0013;
    public static final int memory_total_label=0x7f0a0015;
    public static final int memory_used=0x7f0a0033;

    public static final int memory_used_label=0x7f0a0014;
    public static final int no_installed_app=0x7f0a002e;
    public static final int optimize=0x7f0a0034;
    public static final int optimize_result=0x7f0a0032;
    public static final int optimize_selected=0x7f0a0018;
    public static final int optimize_toast=0x7f0a001c;
    public static final int others=0x7f0a0026;
    public static final int progress_dlg_loading=0x7f0a002b;
    /**
     * The twelve pull labels hold 0x00 to 0x0b as four triples of pull, release and refreshing, in
     * the order down, up, generic, from_bottom. For example, pull_up_label is 0x03,
     * release_up_label 0x04 and refreshing_up_label 0x05. The three steps echo the RefreshState
     * names PULL_TO_REFRESH, RELEASE_TO_REFRESH and REFRESHING.
     */
    public static final int pull_down_label=0x7f0a0000;
    public static final int pull_to_refresh_from_bottom_pull_label=0x7f0a0009;
    public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f0a000b;
    public static final int pull_to_refresh_from_bottom_release_label=0x7f0a000a;
    public static final int pull_to_refresh_pull_label=0x7f0a0006;
    public static final int pull_to_refresh_refreshing_label=0x7f0a0008;
    public static final int pull_to_refresh_release_label=0x7f0a0007;
    public static final int pull_up_label=0x7f0a0003;
    /**
     * The five rate entries take 0x0d to 0x11 in the order title, message, ok, cancel, no_market,
     * which is not their name order.
     */
    public static final int rate_dialog_btn_cancel=0x7f0a0010;
    public static final int rate_dialog_btn_ok=0x7f0a000f;
    public static final int rate_dialog_message=0x7f0a000e;
    public static final int rate_dialog_title=0x7f0a000d;
    public static final int rate_no_market=0x7f0a0011;
    public static final int rate_us=0x7f0a0028;
    public static final int refreshing_down_label=0x7f0a0002;
    public static final int refreshing_up_label=0x7f0a0005;
    public static final int release_down_label=0x7f0a0001;
    public static final int release_up_label=0x7f0a0004;
    public static final int settings=0x7f0a0019;
    public static final int settings_label=0x7f0a001f;
    public static final int show_notification=0x7f0a001b;
    public static final int tools=0x7f0a0022;
    public static final int trending_apps=0x7f0a0036;
    public static final int uninstall=0x7f0a0020;
}
