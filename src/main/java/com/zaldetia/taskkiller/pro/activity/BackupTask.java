/*
 * Runs ApkBackup.exportApks on a background thread for a fixed list of apps. It then passes the
 * success count and the list size to BackupActivity.onBackupFinished. The activity is held only
 * through a WeakReference, so the task does not keep it in memory.
 */
package com.zaldetia.taskkiller.pro.activity;

import android.content.Context;
import android.os.AsyncTask;

import com.talmetec.ApkBackup;

import java.lang.ref.WeakReference;
import java.util.List;

class BackupTask extends AsyncTask<Void, Void, Integer> {

	private WeakReference<Context> contextRef;
	private ApkBackup helper;
	private List apps;

	public BackupTask(Context context, ApkBackup helper, List apps) {

		this.contextRef = new WeakReference(context);
		this.helper = helper;
		this.apps = apps;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		// If the activity is already gone, nothing is exported and 0 is returned.
		if (contextRef.get() == null) {
			return Integer.valueOf(0);
		}
		return helper.exportApks(apps);
	}

	@Override
	protected void onPostExecute(Integer successCount) {
		notifyResult(successCount);
	}

	protected void notifyResult(Integer successCount) {
		if (successCount == null) {
			return;
		}
		final Context context = contextRef.get();
		if (context != null) {
			if (context instanceof BackupActivity) {
				((BackupActivity) context).onBackupFinished(successCount, apps.size());
			}
		}
	}
}
