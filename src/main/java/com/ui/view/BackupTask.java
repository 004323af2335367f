/*
 * Exports the APKs of a list of apps off the main thread behind a progress dialog, then reports
 * with a toast. onPreExecute shows the dialog, doInBackground returns how many exports succeeded,
 * and onPostExecute dismisses the dialog and reports success only when every app was exported.
 */
package com.ui.view;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zaldetia.taskkiller.pro.model.AppItem;
import com.ui.dialog.CustomProgressDialog;

import java.util.List;

class BackupTask extends AsyncTask<Void, Void, Integer>{

	final InstalledAppListView view;
	private CustomProgressDialog progressDialog;
	private List<AppItem> apps;
	
	public BackupTask(InstalledAppListView view, List<AppItem> apps) {
		this.view = view;
		this.apps = apps;
		progressDialog = new CustomProgressDialog(view.getContext());
	}

	protected Integer backupApps(Void... params) {

		Context context = view.getContext();
		// A missing context counts as zero successes, and the exporter is not called.
		return context == null ? 0 : view.apkBackup.exportApks(apps);
	}

	protected void onBackupFinished(Integer successCount) {
		if(successCount == null){
			return;
		}
		Context context = view.getContext();
		if(context == null){
			return;
		}
		if(progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		// The Integer is unboxed here, so the counts compare by value. For example, 2 of 3 apps
		// exported shows the failure toast.
		if(successCount == apps.size()){
			Toast.makeText(context, "Backup Completed! You can find them under the path /sdcard/SpeedBoost/Backup", Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(context, "Backup failed.", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return backupApps(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		onBackupFinished(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}
}
