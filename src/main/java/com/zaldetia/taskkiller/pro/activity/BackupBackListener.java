/*
 * Back-button listener for BackupActivity: it finishes the activity and then reports the tap to
 * UsageTracker.
 */
package com.zaldetia.taskkiller.pro.activity;

import android.view.View;

import com.talmetec.UsageTracker;

class BackupBackListener implements View.OnClickListener {
	final BackupActivity outer;

	BackupBackListener(final BackupActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		outer.finish();
		UsageTracker.tapBackupBack();
	}

}
