/*
 * Sends one analytics event per user action through the Tracker returned by
 * ApplicationCore.getTracker(). Every method builds a HitBuilders.EventBuilder with a fixed
 * category and action, sets the value to 1, adds a label in some methods, and sends the built
 * event at once, so no state is kept between calls. Labels come from a passed name or package,
 * from a boolean mapped to "on" or "off", or from a fixed string. The same action name appears
 * under several categories, so reports must group by category and action together.
 */
package com.talmetec;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zaldetia.taskkiller.pro.core.ApplicationCore;

public class UsageTracker {
    /**
     * Unlabelled home event; the value of 1 lets totals count taps by summing values.
     */
    public static void tapMenu() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("home")
                .setAction("tap_menu")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * Carries the name as its label under home/memo_unchoose, separate from the clean_memory
     * category's own unchoose action.
     */
    public static void unchooseMemo(String name) {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("home")
                .setAction("memo_unchoose")
                .setValue(1)
                .setLabel(name);
        tracker.send(eventBuilder.build());
    }

    /**
     * Maps the flag to the label "on" or "off", so one action records both directions of the
     * switch.
     */
    public static void autoOptimize(boolean isAuto) {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("home")
                .setAction("auto_optimize")
                .setValue(1)
                .setLabel(isAuto ? "on" : "off");
        tracker.send(eventBuilder.build());
    }

    /**
     * Unlabelled home tap; a swipe to the same place is logged by swipeAppManager instead.
     */
    public static void tapAppManager() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("home")
                .setAction("tap_appmanager")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * The label is the passed name as given; it pairs with unchooseCleanMemory, which uses the
     * same category and label.
     */
    public static void chooseCleanMemory(String name) {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("clean_memory")
                .setAction("choose")
                .setLabel(name)
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * Settings toggle; the boolean becomes an "on" or "off" label, as in the other switch methods.
     */
    public static void autoStart(boolean isOn) {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("settings")
                .setAction("auto_start")
                .setLabel(isOn ? "on" : "off")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * The home category keeps this apart from tapSidebarSettings, which sends the same
     * tap_settings action under sidebar.
     */
    public static void tapSettings() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("home")
                .setAction("tap_settings")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * Mirror of chooseCleanMemory: same category and label, with the action unchoose.
     */
    public static void unchooseCleanMemory(String name) {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("clean_memory")
                .setAction("unchoose")
                .setLabel(name)
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * Records the notification switch under settings, with an on/off label taken from the flag.
     */
    public static void showNotification(boolean isOn) {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("settings")
                .setAction("show_notification")
                .setLabel(isOn ? "on" : "off")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * Uses the generic action swipe with the fixed label appmanager, so the label names what was
     * swiped.
     */
    public static void swipeAppManager() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("home")
                .setAction("swipe")
                .setLabel("appmanager")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * The package name passed in becomes the label, giving one event per uninstall call.
     */
    public static void uninstallApp(String uninstallPkg) {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("app_manager")
                .setAction("uninstall")
                .setLabel(uninstallPkg)
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * Settings switch for opt_toast; the label is "on" when true and "off" when false.
     */
    public static void optToast(boolean isOn) {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("settings")
                .setAction("opt_toast")
                .setLabel(isOn ? "on" : "off")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * Unlabelled home tap, distinct from autoOptimize, which records the switch state instead.
     */
    public static void tapOptimize() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("home")
                .setAction("tap_optimize")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * Backup selection with the item name as its label; unchooseBackup sends the matching reverse
     * event.
     */
    public static void chooseBackup(String name) {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("backup")
                .setAction("choose")
                .setLabel(name)
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * Sends tap_clean under home; tapCleanMemory sends the same action under clean_memory.
     */
    public static void tapClean() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("home")
                .setAction("tap_clean")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * Reverse of chooseBackup, with the same category and label.
     */
    public static void unchooseBackup(String name) {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("backup")
                .setAction("unchoose")
                .setLabel(name)
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * Unlabelled home tap, counted only by its value of 1, like tapMenu.
     */
    public static void tapMore() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("home")
                .setAction("tap_more")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * The action is tap_clean, the same string as in tapClean, so only the clean_memory category
     * tells them apart.
     */
    public static void tapCleanMemory() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("clean_memory")
                .setAction("tap_clean")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * No label is set, so reports can only count these refresh taps.
     */
    public static void tapRefreshMemory() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("clean_memory")
                .setAction("tap_refresh")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * Sends tap_back under clean_memory; tapBackupBack sends the same action under backup.
     */
    public static void tapBackMemory() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("clean_memory")
                .setAction("tap_back")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * Sidebar events use the category sidebar with tap_ actions and no label, so the action alone
     * tells the items apart.
     */
    public static void tapSidebarHome() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("sidebar")
                .setAction("tap_home")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * The action tap_cleanmemory has no underscore between the words, unlike the clean_memory
     * category; reports must match it exactly.
     */
    public static void tapSidebarCleanMemory() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("sidebar")
                .setAction("tap_cleanmemory")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * Sidebar entry tap only; the uninstall itself is logged by uninstallApp under app_manager.
     */
    public static void tapSidebarUninstall() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("sidebar")
                .setAction("tap_uninstall")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * Shares the action tap_backup with tapBackup, which logs it under backup instead.
     */
    public static void tapSidebarBackup() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("sidebar")
                .setAction("tap_backup")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * Counterpart of tapSettings, told apart only by the sidebar category.
     */
    public static void tapSidebarSettings() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("sidebar")
                .setAction("tap_settings")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * Sidebar about tap; the tap inside the about category is logged by tapUpdate.
     */
    public static void tapSidebarAbout() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("sidebar")
                .setAction("tap_about")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * Shares tap_rate with tapRate, which sends it under the category rate.
     */
    public static void tapSidebarRate() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("sidebar")
                .setAction("tap_rate")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * Logs tap_backup under backup; the same action from the sidebar goes through
     * tapSidebarBackup.
     */
    public static void tapBackup() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("backup")
                .setAction("tap_backup")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * tap_back under backup, the same action string tapBackMemory uses in clean_memory.
     */
    public static void tapBackupBack() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("backup")
                .setAction("tap_back")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * The only event sent under the about category.
     */
    public static void tapUpdate() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("about")
                .setAction("tap_update")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * One of three rate events here, beside tap_close and tap_rate below.
     */
    public static void tapRateNever() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("rate")
                .setAction("tap_never")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * tap_close is kept separate from tap_never, so the two outcomes are counted apart.
     */
    public static void tapRateClose() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("rate")
                .setAction("tap_close")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }

    /**
     * The same action string as tapSidebarRate, sent under the category rate instead of sidebar.
     */
    public static void tapRate() {
        Tracker tracker = ApplicationCore.getTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("rate")
                .setAction("tap_rate")
                .setValue(1);
        tracker.send(eventBuilder.build());
    }
}
