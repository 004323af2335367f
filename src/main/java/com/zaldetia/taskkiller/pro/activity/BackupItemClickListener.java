/*
 * Toggles one app in BackupActivity's selection when its row is tapped. It keeps the row's
 * checkmark, the selectedApps list and the backup button's visibility in step.
 */
package com.zaldetia.taskkiller.pro.activity;

import android.view.View;

import com.talmetec.AppUtils;
import com.talmetec.UsageTracker;
import com.zaldetia.taskkiller.pro.model.AppItem;

class BackupItemClickListener implements View.OnClickListener {
	final AppItem app;
	final BackupAdapter outer;

	BackupItemClickListener(final BackupAdapter outer, final AppItem app) {
		this.outer = outer;
		this.app = app;
	}

	@Override
	public void onClick(View v) {
		// The tag is the row's BackupViewHolder, which BackupAdapter set on the view this listener
		// is attached to.
		BackupViewHolder holder = (BackupViewHolder) v.getTag();
		View checkView = holder.checkView;
		final boolean isSelected = checkView.isSelected();
		if (isSelected) {
			outer.outer.selectedApps.remove(app);
			// The backup button hides again once nothing is selected.
			if (outer.outer.selectedApps.isEmpty()) {
				outer.outer.backupButton.setVisibility(View.GONE);
			}
			UsageTracker.unchooseBackup(app.getAppName());
		} else {
			// Adding an app needs a mounted SD card. Without one, it shows a toast and returns
			// before the checkmark flips, so the row stays unselected.
			if (!AppUtils.isSdcardMounted()) {
				outer.outer.showLongToast("Backup failed. No SD card inserted.");
				return;
			}
			outer.outer.selectedApps.add(app);
			outer.outer.backupButton.setVisibility(View.VISIBLE);
			UsageTracker.chooseBackup(app.getAppName());
		}
		checkView.setSelected(!isSelected);
	}
}
