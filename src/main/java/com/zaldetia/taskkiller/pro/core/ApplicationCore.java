/*
 * Sets up, at process start, the kill statistics start day, the data provider, the logger and one
 * shared analytics tracker, in that order. A static helper closes the main screen and every
 * tracked activity that is still alive.
 */
package com.zaldetia.taskkiller.pro.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.talmetec.Logger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.zaldetia.taskkiller.pro.R;
import com.zaldetia.taskkiller.pro.activity.ActivityTracker;
import com.zaldetia.taskkiller.pro.activity.MainActivity;
import com.zaldetia.taskkiller.pro.core2.KillStatistics;
import com.zaldetia.taskkiller.pro.database.DataProvider;

import java.lang.ref.WeakReference;

public class ApplicationCore extends Application {
	/**
	 * Shared by the whole process and null until initTracker runs.
	 */
	public static Tracker tracker;
	
	public static Tracker getTracker() {
		return tracker;
	}
	
	public static void finishAllActivities(Context context) {
		if(MainActivity.instance != null) {
			MainActivity.instance.finish();
		}
		if(ActivityTracker.activityRefs != null) {
			int size = ActivityTracker.activityRefs.size();
			for(int i = 0; i < size; i++) {
				// A weakly held activity may already have been collected, so get() can return null
				// and is checked before finish().
				Activity act = (Activity) ((WeakReference) ActivityTracker.activityRefs.get(i)).get();
				if(act != null) {
					act.finish();
				}
			}
			// The list is emptied after the pass, so finished activities are not visited again.
			ActivityTracker.activityRefs.clear();
		}
	}
	
	/**
	 * Synchronized so that concurrent callers create at most one tracker; once it is set, later
	 * calls do nothing.
	 */
	public static synchronized void initTracker(Context context) {
		if(tracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
			tracker = analytics.newTracker(R.xml.analystics);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		KillStatistics.initServiceStartDay(this);
		//Initialize database
		DataProvider.init(getApplicationContext());
		//Logger
		Logger.init(this);
		//Tracking
		ApplicationCore.initTracker(this);
	}
}
