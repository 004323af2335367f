/*
 * Declares ten compile-time int constants, 0x7f060000 to 0x7f060009, each value used once. Pairs
 * such as auto_kill_upper and auto_kill_upper_value hold adjacent values, while kill_frequency and
 * menu_text take 0x08 and 0x09 though listed mid-class.
 */
package com.zaldetia.taskkiller.pro;

public final class SettingsIds {
    public static final int auto_kill_frequency=0x7f060000;
    public static final int auto_kill_frequency_value=0x7f060001;
    public static final int auto_kill_upper=0x7f060002;
    public static final int auto_kill_upper_value=0x7f060003;
    public static final int kill_frequency=0x7f060008;
    public static final int menu_text=0x7f060009;
    public static final int security_level=0x7f060004;
    public static final int security_level_value=0x7f060005;
    public static final int statistics_past_time=0x7f060006;
    public static final int statistics_past_time_value=0x7f060007;
}
