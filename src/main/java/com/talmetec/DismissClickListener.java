/*
 * Click handler that closes the rating dialog and reports the close tap, leaving the rated and
 * refused flags unchanged.
 */
package com.talmetec;

import android.view.View;

import com.ui.dialog.RateUsDialog;

final class DismissClickListener implements View.OnClickListener {
    final RateUsDialog dialog;

    DismissClickListener(RateUsDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();

        UsageTracker.tapRateClose();
    }
}
