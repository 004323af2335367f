/*
 * A pull-to-refresh list of installed apps with a header row, an empty-state view and a per-app
 * menu for uninstall and backup. It holds the shared state that its helper listeners and tasks
 * read and write directly: the loaded apps, the empty-state view, the backup exporter and the
 * loading flag. LoadAppsTask does the loading. refresh starts it only when no load is in progress,
 * while loadApps always starts one.
 */
package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.talmetec.ApkBackup;
import com.pulltorefresh.PullToRefreshListView;
import com.pulltorefresh.PullMode;
import com.zaldetia.taskkiller.pro.R;
import com.zaldetia.taskkiller.pro.model.AppItem;
import com.ui.dialog.AppManagerDialog;

import java.util.List;

public class InstalledAppListView extends RelativeLayout {

	PullToRefreshListView listView;
	List<AppItem> apps;
	ExceptionView exceptionView;
	ApkBackup apkBackup;
	boolean loading = false;
	
	public InstalledAppListView(Context context) {
		this(context, null);
	}

	public InstalledAppListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public InstalledAppListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	void showAppMenu(AppItem app) {
		AppManagerDialog dialog = new AppManagerDialog(getContext());
		// The dialog reads its listeners only when a row is tapped, so attaching them after show()
		// still works.
		dialog.show();
		dialog.setUninstallListener(new UninstallClickListener(this, app, dialog));
		dialog.setBackupListener(new BackupClickListener(this, app, dialog));
	}

	void backupApps(List<AppItem> list) {
		new BackupTask(this, list).execute();
	}

	private void initView() {
		apkBackup = new ApkBackup(getContext().getPackageManager());
		inflate(getContext(), R.layout.installed_app_list_view, this);
		listView = (PullToRefreshListView) findViewById(R.id.list_view);
		listView.setOnItemClickListener(new AppItemClickListener(this));
		listView.setMode(PullMode.PULL_FROM_START);
		listView.setOnRefreshListener(new RefreshListener(this));
		// The header goes into the inner list view, which places a row ahead of the apps that item
		// positions must skip.
		addHeader();
		initEmptyView();
	}

	private void addHeader() {
		View headerView = inflate(getContext(), R.layout.install_app_head,
				null);
		listView.getRefreshableView().addHeaderView(headerView);
	}

	private void initEmptyView() {
		exceptionView = (ExceptionView) findViewById(R.id.exception_view);
		listView.setEmptyView(exceptionView);
		exceptionView.setListener(new EmptyMessageListener(this));
	}

	public void refresh() {
		if (!loading) {
			loadApps();
		}
	}

	public void loadApps() {
		new LoadAppsTask(this).execute();
	}
}
