/*
 * Decides when to show the rating dialog and keeps the outcome in private shared preferences.
 * maybeShowRatePrompt shows the dialog only if the user has neither rated nor refused, more than a
 * day has passed since the last prompt, and the launch counter has reached its threshold.
 * Qualifying calls made before the threshold only increase the counter. The single instance and
 * the static prefs are created by initInstance, which maybeShowRatePrompt and RateClickListener
 * call before use. The dialog's buttons set the rated or refused flags that end future prompts.
 */
package com.talmetec;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.zaldetia.taskkiller.pro.R;
import com.ui.dialog.RateUsDialog;

/**
 * 评分管理类
 */

public class RateAppHelper  {

    private static final String PREFS_NAME = "rate_app_file";
    static RateAppHelper instance;
    private static final String KEY_RATE_APP = "rate_app";
    private static final String KEY_RATE_REFUSE = "rate_refuse";
    private static final String KEY_LAST_LAUNCH_TIME = "last_launch_time";
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms.
     */
    private static final long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;
    private static final int LAUNCH_THRESHOLD = 3;
    private static final String KEY_LAUNCH_COUNT = "launch_count";

    /**
     * Static and assigned only in the constructor, so it stays null until initInstance has run
     * once.
     */
    private static SharedPreferences prefs = null;

    private RateAppHelper(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void maybeShowRatePrompt(Activity context) {
        initInstance(context);

        RateAppHelper helper = RateAppHelper.instance;

        // The conditions short-circuit, so the launch counter moves only when the earlier checks
        // pass.
        if (!helper.isRated()
                && !helper.isRefused()
                && helper.isLaunchIntervalElapsed()
                && helper.incrementLaunchCount()) {
            // The time is written only when the dialog is shown, so the one-day interval counts
            // from the last prompt, not the last launch.
            helper.setLastLaunchTime(System.currentTimeMillis());

            showRatePrompt(context);
        }
    }

    void setRated(boolean isRate) {
        prefs.edit().putBoolean(KEY_RATE_APP, isRate).commit();
    }

    public static void showRatePrompt(final Activity context) {
        // 评分对话框
        RateUsDialog rateUsDialog = new RateUsDialog(context);

        rateUsDialog.show();

        // Cancel only dismisses. Never marks refused and OK marks rated, and either one ends
        // future prompts.
        rateUsDialog.setCancelListener(new DismissClickListener(rateUsDialog));

        rateUsDialog.setOkListener(new RateClickListener(context, rateUsDialog));

        rateUsDialog.setNeverListener(new RateNeverClickListener(context, rateUsDialog));
    }

    /**
     * Creates the instance once, from the first context passed in; contexts passed on later calls
     * are ignored.
     */
    static void initInstance(Context context) {
        if (instance == null) {
            synchronized (RateAppHelper.class) {
                if (instance == null) {
                    instance = new RateAppHelper(context);
                }
            }
        }
    }

    private void setLastLaunchTime(long launchTime) {
        prefs.edit().putLong(KEY_LAST_LAUNCH_TIME, launchTime).commit();
    }

    static void openMarketPage(Context context, String pakName) {
        try {
            // Opens the market details page for the given package; if no activity handles the URI,
            // a toast is shown instead.
            Uri uri = Uri.parse("market://details?id=" + pakName);
            Intent gpIntent = new Intent(Intent.ACTION_VIEW,uri);
            gpIntent.addCategory(Intent.CATEGORY_BROWSABLE);

            context.startActivity(gpIntent);

        } catch (ActivityNotFoundException anf) {
            ToastUtils.showToast(context, R.string.rate_no_market);
        }
    }

    void setRefused(boolean refused) {
        prefs.edit().putBoolean(KEY_RATE_REFUSE, refused).commit();

    }

    // Check to see if it's been 24 hours since the previous launch
    private boolean isLaunchIntervalElapsed() {
        long lastLaunchTime = prefs.getLong(KEY_LAST_LAUNCH_TIME, 0);

        // The comparison is strict: exactly 24 hours is not enough. A stored time of 0, meaning
        // never prompted, always passes.
        return (System.currentTimeMillis() - lastLaunchTime) > ONE_DAY_MILLIS;
    }

    private boolean incrementLaunchCount() {
        long launchCount = prefs.getLong(KEY_LAUNCH_COUNT, 0);

        // The counter is never reset. Starting from 0, three qualifying calls store 1, 2 and 3 and
        // return false; the fourth sees 3 ≥ 3 and returns true, and so does every call after that.
        if (launchCount >= LAUNCH_THRESHOLD) {
            return true;
        } else {
            prefs.edit().putLong(KEY_LAUNCH_COUNT, launchCount + 1).commit();
            return false;
        }
    }

    public boolean isRated() {
        return prefs.getBoolean(KEY_RATE_APP, false);
    }

    public boolean isRefused() {
        return prefs.getBoolean(KEY_RATE_REFUSE, false);
    }
}
