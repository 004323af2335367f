/*
 * Declares 141 compile-time int view id constants sharing the prefix 0x7f09, sorted by name with
 * capitalised names first because uppercase sorts before lowercase. The values run in a different
 * order and together use every number from 0x7f090000 to 0x7f09008c exactly once, so an id
 * identifies one entry. A new id stays unique only at 0x7f09008d or above. Users inline these
 * constants, so a change takes effect only in recompiled code.
 */
package com.zaldetia.taskkiller.pro;

public final class ViewIdRes {
    /**
     * The five capitalised entries come first by name, yet their values fall in the run 0x6b to
     * 0x72. In that run they sit alongside custom_notificationbar at 0x6b, relativeLayout1 at 0x6d
     * and percent_text_view at 0x6f.
     */
    public static final int AutoOptimizeResultTextView=0x7f090072;
    public static final int MemoryPercentProgressBar=0x7f090070;
    public static final int NotifyAutoKillTitleTextView=0x7f090071;
    public static final int NotifyImageView=0x7f09006c;
    public static final int NotifyTitleTextView=0x7f09006e;
    public static final int about_us_view=0x7f090013;
    public static final int ad_unit=0x7f090035;
    public static final int app_about_text=0x7f090023;
    public static final int app_backup_view=0x7f09004b;
    public static final int app_check=0x7f090083;
    /**
     * Four numbered slots each take three consecutive values in the order layout, app_icon,
     * app_name. For example, layout1 is 0x3b, app_icon1 0x3c and app_name1 0x3d, and the slots
     * continue through app_name4 at 0x46.
     */
    public static final int app_icon1=0x7f09003c;
    public static final int app_icon2=0x7f09003f;
    public static final int app_icon3=0x7f090042;
    public static final int app_icon4=0x7f090045;
    public static final int app_icon_image=0x7f090020;
    public static final int app_layout=0x7f09007c;
    public static final int app_manager_view=0x7f09007d;
    public static final int app_name=0x7f090081;
    public static final int app_name1=0x7f09003d;
    public static final int app_name2=0x7f090040;
    public static final int app_name3=0x7f090043;
    public static final int app_name4=0x7f090046;
    public static final int app_name_text=0x7f090022;
    public static final int app_name_view=0x7f090014;
    public static final int app_uninstall_view=0x7f09004a;
    public static final int auto_optimize_label=0x7f090068;
    public static final int auto_optimize_toggle=0x7f090069;
    public static final int auto_start_button=0x7f090057;
    public static final int auto_start_layout=0x7f090056;
    public static final int back=0x7f090087;
    public static final int back_img=0x7f090088;
    public static final int backup_selected=0x7f09001b;
    public static final int backup_view=0x7f090027;
    public static final int base_center=0x7f090031;
    /**
     * both 0x04, disabled 0x05 and manualOnly 0x06, plus pullDownFromTop, pullFromEnd,
     * pullFromStart and pullUpFromBottom at 0x07 to 0x0a, are ids, not PullMode codes.
     * PullMode.fromInt(0x7f090004) matches no mode and returns the fallback BOTH, and the same
     * holds for each of these values.
     */
    public static final int both=0x7f090004;
    public static final int btn_cancel=0x7f090029;
    public static final int btn_clean_selected_apps=0x7f090055;
    public static final int btn_never=0x7f09002b;
    public static final int btn_ok=0x7f09002c;
    public static final int btn_optimize=0x7f09006a;
    public static final int bule_dot=0x7f09005d;
    public static final int check_layout=0x7f090085;
    public static final int check_update_Layout=0x7f090016;
    public static final int check_view=0x7f090024;
    public static final int clean_memory_view=0x7f090049;
    public static final int clean_selected_apps=0x7f09001f;
    public static final int content_layout=0x7f09004e;
    public static final int copy_right=0x7f090019;
    public static final int custom_notificationbar=0x7f09006b;
    public static final int disabled=0x7f090005;
    public static final int empty_view=0x7f09002e;
    public static final int exception_button=0x7f090034;
    public static final int exception_view=0x7f09001a;
    public static final int exception_view_image=0x7f090032;
    public static final int exception_view_text=0x7f090033;
    public static final int fl_inner=0x7f090073;
    /**
     * flip 0x0b and rotate 0x0c share names with IndicatorAnimationMode constants, but fromIndex
     * returns FLIP only for 1, so either id passed there yields ROTATE.
     */
    public static final int flip=0x7f09000b;
    public static final int fullscreen=0x7f09000f;
    /**
     * gridview 0x00, webview 0x01, scrollview 0x02 and selected_view 0x03 take the four lowest
     * values.
     */
    public static final int gridview=0x7f090000;
    public static final int home_view=0x7f090048;
    public static final int icon=0x7f090080;
    public static final int installed_app_list_view=0x7f090047;
    public static final int installed_text=0x7f09008c;
    public static final int layout1=0x7f09003b;
    public static final int layout2=0x7f09003e;
    public static final int layout3=0x7f090041;
    public static final int layout4=0x7f090044;
    /**
     * left 0x0d, right 0x0e, fullscreen 0x0f, margin 0x10 and none 0x11 form one consecutive run,
     * though they are scattered by name.
     */
    public static final int left=0x7f09000d;
    public static final int linearLayout1=0x7f090021;
    public static final int list_view=0x7f09001c;
    public static final int loading_text=0x7f09002f;
    public static final int manualOnly=0x7f090006;
    public static final int margin=0x7f090010;
    public static final int memory_layout=0x7f090051;
    public static final int memory_percent_text=0x7f090062;
    public static final int memory_percent_text_layout=0x7f090061;
    public static final int memory_progress_bar=0x7f090060;
    public static final int memory_progress_layout=0x7f09005f;
    public static final int memory_status_view=0x7f09004f;
    public static final int memory_title=0x7f09005e;
    public static final int memory_usage=0x7f090082;
    public static final int memory_view=0x7f09007b;
    public static final int message_view=0x7f09002a;
    public static final int more_view=0x7f090052;
    public static final int my_exception_layout=0x7f090030;
    public static final int my_loading_layout=0x7f09002d;
    /**
     * ad_unit at 0x35 is followed by the native_ad entries at 0x36 to 0x3a, in the order icon,
     * title, body, media, call_to_action. native_ad_container stands apart at 0x5c.
     */
    public static final int native_ad_body=0x7f090038;
    public static final int native_ad_call_to_action=0x7f09003a;
    public static final int native_ad_container=0x7f09005c;
    public static final int native_ad_icon=0x7f090036;
    public static final int native_ad_media=0x7f090039;
    public static final int native_ad_title=0x7f090037;
    public static final int none=0x7f090011;
    public static final int notification_button=0x7f090059;
    public static final int optimize_toast_button=0x7f09005b;
    public static final int optimize_toast_layout=0x7f09005a;
    public static final int percent_text_view=0x7f09006f;
    public static final int progressBar1=0x7f090025;
    public static final int progress_bar=0x7f090054;
    public static final int pullDownFromTop=0x7f090007;
    public static final int pullFromEnd=0x7f090008;
    public static final int pullFromStart=0x7f090009;
    public static final int pullUpFromBottom=0x7f09000a;
    /**
     * fl_inner 0x73 comes first, then image 0x74 and progress 0x75, then text 0x76 and sub_text
     * 0x77. The two text ids therefore run in the reverse of their name order.
     */
    public static final int pull_to_refresh_image=0x7f090074;
    public static final int pull_to_refresh_progress=0x7f090075;
    public static final int pull_to_refresh_sub_text=0x7f090077;
    public static final int pull_to_refresh_text=0x7f090076;
    public static final int rate_us_view=0x7f09004d;
    public static final int relativeLayout1=0x7f09006d;
    public static final int right=0x7f09000e;
    public static final int right_text=0x7f09008b;
    public static final int root_layout=0x7f090084;
    public static final int rotate=0x7f09000c;
    public static final int scrollview=0x7f090002;
    public static final int selected_view=0x7f090003;
    public static final int settings_layout=0x7f09007e;
    public static final int settings_view=0x7f09004c;
    public static final int share=0x7f090089;
    public static final int share_image=0x7f09008a;
    public static final int show_notification_layout=0x7f090058;
    public static final int sliding_fragment=0x7f090078;
    public static final int slidingmenumain=0x7f090079;
    public static final int space_layout=0x7f09007a;
    public static final int table_selected_view=0x7f09001d;
    public static final int task_list_layout=0x7f090053;
    public static final int text_layout=0x7f090063;
    public static final int title=0x7f090086;
    public static final int title_image=0x7f090028;
    public static final int title_layout=0x7f090012;
    public static final int total_memory_label=0x7f090065;
    public static final int total_memory_view=0x7f090067;
    public static final int trending_app_ads_container=0x7f090050;
    public static final int triangle_view=0x7f09007f;
    public static final int uninstall_view=0x7f090026;
    public static final int update_image=0x7f090018;
    public static final int used_memory_label=0x7f090064;
    public static final int used_memory_view=0x7f090066;
    public static final int version_view=0x7f090015;
    public static final int version_view_update=0x7f090017;
    public static final int viewpager=0x7f09001e;
    public static final int webview=0x7f090001;
}
