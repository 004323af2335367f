/*
 * Handles the dialog's OK tap: it marks the app as rated so prompts stop, opens this app's market
 * page, closes the dialog and reports the tap.
 */
package com.talmetec;

import android.app.Activity;
import android.view.View;

import com.ui.dialog.RateUsDialog;

final class RateClickListener implements View.OnClickListener {
    final Activity context;
    final RateUsDialog rateUsDialog;

    RateClickListener(Activity context, RateUsDialog rateUsDialog) {
        this.context = context;
        this.rateUsDialog = rateUsDialog;
    }

    public void onClick(View view) {
        // RateAppHelper.instance is null until initInstance runs, so it is created here before
        // setRated is called.
        RateAppHelper.initInstance(context);

        RateAppHelper.instance.setRated(true);

        RateAppHelper.openMarketPage(context, context.getPackageName());

        rateUsDialog.dismiss();

        UsageTracker.tapRate();
    }
}
