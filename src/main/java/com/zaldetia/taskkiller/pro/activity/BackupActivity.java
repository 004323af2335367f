/*
 * Lets the user pick installed apps and back up their APKs. onCreate builds the views and starts
 * AppListLoadTask, whose result comes back through updateApps. BackupAdapter draws backupItems,
 * and BackupItemClickListener edits selectedApps and shows or hides the backup button. That button
 * starts BackupTask, which reports back through onBackupFinished. The loading and backingUp flags
 * block a second load or backup while one runs, and each is cleared only in its result callback.
 */
package com.zaldetia.taskkiller.pro.activity;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talmetec.ApkBackup;
import com.talmetec.UsageTracker;
import com.pulltorefresh.PullToRefreshListView;
import com.pulltorefresh.PullMode;
import com.zaldetia.taskkiller.pro.R;
import com.ui.view.ExceptionView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists installed apps for APK backup. Tapping a row toggles it in selectedApps, and the backup
 * button runs BackupTask on a copy of that list.
 */
public class BackupActivity extends ActivityTracker implements View.OnClickListener {

	public static final String BACKUP_SUCCESS_MESSAGE = "Backup Completed! You can find them under the path /sdcard/SpeedBoost/Backup";
	public static final String BACKUP_FAILED_MESSAGE = "Backup failed.";
	private static final String EXISTING_APK_PREFIX = "Existing APK (";
	private static final String DO_NOT_EXIT_MESSAGE = "Please do not exit the process, otherwise backup will be interrupted.";
	private static final String NO_SD_CARD_MESSAGE = "Backup failed. No SD card inserted.";
	private static final String TAG = BackupActivity.class.getSimpleName();

	/**
	 * Empty view of the list. BackupExceptionListener sets its no-installed-apps message when it
	 * is shown.
	 */
	ExceptionView exceptionView;

	/**
	 * Rows drawn by BackupAdapter. updateApps either replaces this list with the loaded one or
	 * empties it.
	 */
	List backupItems = new ArrayList();
	LayoutInflater inflater;
	TextView backupButton;
	/**
	 * Apps picked for backup. BackupAdapter reads it for the checkmarks, and
	 * BackupItemClickListener adds and removes entries.
	 */
	List selectedApps;
	private ApkBackup backupHelper;
	private PullToRefreshListView listView;
	private BackupAdapter adapter;
	private boolean loading = false;
	private boolean backingUp = false;
	private PackageManager packageManager;

	/**
	 * Called with BackupTask's result. Any count below the number of apps that the backup took
	 * counts as failure; for example, 2 of 3 shows the failure toast.
	 */
	void onBackupFinished(int successCount, int backupCount) {
		backingUp = false;
		backupButton.setEnabled(true);
		if (successCount < backupCount) {
			showShortToast(BACKUP_FAILED_MESSAGE);
		} else {
			showLongToast(BACKUP_SUCCESS_MESSAGE);
		}
	}

	private void showShortToast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * Receives the result of the app load. A null list empties the current rows, so the empty view
	 * appears. It ends the pull-to-refresh indicator, redraws the list and clears loading so that
	 * loadApps can run again.
	 */
	void updateApps(List apps) {
		listView.onRefreshComplete();
		if (apps != null) {
			backupItems = apps;
		} else {
			backupItems.clear();
		}

		adapter.notifyDataSetChanged();

		loading = false;
		exceptionView.showContent();
	}

	private void initTitleBar() {
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.app_backup);
		titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

		FrameLayout backLayout = (FrameLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(new BackupBackListener(this));
	}

	void showLongToast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG)
				.show();
	}

	private void initListView() {
		listView = (PullToRefreshListView) findViewById(R.id.list_view);
		adapter = new BackupAdapter(this);
		listView.setAdapter(adapter);
		listView.setMode(PullMode.PULL_FROM_START);
	}

	private void initExceptionView() {
		exceptionView = (ExceptionView) findViewById(R.id.exception_view);
		listView.setEmptyView(exceptionView);

		exceptionView.setListener(new BackupExceptionListener(this));
	}

	final void showLoadingView() {
		exceptionView.showLoading();
	}

	private void startBackup() {
		// Ignored while a backup runs. The button stays disabled until onBackupFinished. The task
		// takes a copy of the selection, which row taps keep changing on this thread.
		if (!backingUp) {
			backingUp = true;
			new BackupTask(this, backupHelper, new ArrayList(selectedApps)).execute();
			showShortToast(DO_NOT_EXIT_MESSAGE);
			backupButton.setEnabled(false);
		}
	}

	/**
	 * Does nothing while a load is running; updateApps clears the flag.
	 */
	public void loadApps() {
		if (!loading) {
			loading = true;
			new AppListLoadTask(this).execute(new Void[0]);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backupButton) {
			startBackup();
			UsageTracker.tapBackup();
		}
	}

	/**
	 * The backup button stays hidden until an app is selected. The helpers and selectedApps are
	 * created before the views because the adapter and the listeners read them. initListView must
	 * come before initExceptionView, which sets the empty view on listView.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_backup);
		packageManager = getPackageManager();
		backupHelper = new ApkBackup(packageManager);
		selectedApps = new ArrayList();
		inflater = LayoutInflater.from(this);

		backupButton = (TextView) this.findViewById(R.id.backup_selected);
		backupButton.setVisibility(View.GONE);
		backupButton.setOnClickListener(this);

		initTitleBar();
		initListView();
		initExceptionView();

		loadApps();
	}

}
