/*
 * A pull-to-refresh list and a refresh icon reload the processes, and a clean button kills the
 * tasks. onCreate creates the ProcessManager before initListView, whose call to refreshProcesses
 * starts the first load. List clicks go to TaskListItemClickListener. The activity registers
 * itself with addActivity on create and removes itself with removeActivity on destroy.
 */
package com.zaldetia.taskkiller.pro.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talmetec.KillListener;
import com.talmetec.LoadListener;
import com.talmetec.UsageTracker;
import com.pulltorefresh.PullToRefreshListView;
import com.zaldetia.taskkiller.pro.R;
import com.zaldetia.taskkiller.pro.adapter.TaskListAdapter;
import com.ui.view.ExceptionView;
import com.talmetec.ProcessManager;

import java.util.List;

/**
 * Shows running processes for cleaning. ProcessManager loads them through loadListener and
 * kills selected ones through killListener.
 */
public class TaskListActivity extends ActivityTracker implements
		View.OnClickListener {
	PullToRefreshListView listView;
	TaskListAdapter adapter;
	List tasks;
	private ExceptionView exceptionView;
	private ProcessManager helper;
	TextView cleanButton;
	/**
	 * While this is true, refreshProcesses starts no load.
	 */
	boolean cleaning = false;
	
	/**
	 * Callbacks that ProcessManager uses for loading and killing; each one holds this activity.
	 */
	LoadListener loadListener = new TaskLoadListener(this);
	KillListener killListener = new TaskCleanListener(this);
	private final AdapterView.OnItemClickListener itemClickListener = new TaskListItemClickListener(this);

	private void initTitleBar() {
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.clean_memory);
		titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

		FrameLayout shareLayout = (FrameLayout) findViewById(R.id.share);
		ImageView shareImgView = (ImageView) findViewById(R.id.share_image);
		shareLayout.setVisibility(View.VISIBLE);
		shareImgView.setImageResource(R.drawable.ic_refresh);
		
		FrameLayout backLayout = (FrameLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(new BackClickListener(this));
		
		// The refresh icon placed in the share slot reloads the list.
		shareLayout.setOnClickListener(new RefreshClickListener(this));
	}

	private void initListView() {
		listView = (PullToRefreshListView) findViewById(R.id.list_view);
		adapter = new TaskListAdapter(this);
		listView.setAdapter(adapter);
		listView.setMode(com.pulltorefresh.PullMode.PULL_FROM_START);
		listView.setOnRefreshListener(new RefreshListener(this));
		listView.setOnItemClickListener(itemClickListener);
		
		cleanButton = (TextView) findViewById(R.id.clean_selected_apps);
		cleanButton.setOnClickListener(this);
	
		refreshProcesses();
	}
	/**
	 * Must run after initListView, which creates listView.
	 */
	private void initExceptionView() {
		exceptionView = (ExceptionView) findViewById(R.id.exception_view);
		listView.setEmptyView(exceptionView);
	}

	/**
	 * Skips the load while cleaning is true, and also before onCreate has created helper.
	 */
	final void refreshProcesses() {
		if (helper != null && !cleaning) {
			helper.loadProcesses(loadListener);
		}
	}

	/**
	 * Passes the tasks field to killTasksFiltered with killListener as the callback, then reports
	 * the tap.
	 */
	@Override
	public void onClick(View v) {
		if (v == cleanButton) {
			helper.killTasksFiltered(tasks, killListener, true);
			UsageTracker.tapCleanMemory();
		} 
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_list);
		helper = new ProcessManager(this);
		initTitleBar();
		initListView();
		initExceptionView();
		addActivity(this);
	}

	/**
	 * Unregisters with removeActivity, pairing the addActivity call in onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		removeActivity(this);
	}

}
