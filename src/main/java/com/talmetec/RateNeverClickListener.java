/*
 * Click handler for the rate dialog's never button: records the refusal on RateAppHelper's shared
 * instance, closes the dialog and reports the tap.
 */
package com.talmetec;

import android.app.Activity;
import android.view.View;

import com.ui.dialog.RateUsDialog;

final class RateNeverClickListener implements View.OnClickListener {
    final Activity context;
    final RateUsDialog rateUsDialog;

    RateNeverClickListener(Activity context, RateUsDialog rateUsDialog) {
        this.context = context;
        this.rateUsDialog = rateUsDialog;
    }

    /**
     * Marks the prompt refused, which maybeShowRatePrompt treats as final, then closes the dialog.
     */
    public void onClick(View view) {
        // Creates the static instance if needed, because the next line reads it.
        RateAppHelper.initInstance(context);

        RateAppHelper.instance.setRefused(true);

        rateUsDialog.dismiss();
        UsageTracker.tapRateNever();
    }
}
