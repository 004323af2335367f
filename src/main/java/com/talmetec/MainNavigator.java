package com.talmetec;

import android.app.Activity;
import android.content.Intent;

import com.zaldetia.taskkiller.pro.activity.AboutUsActivity;
import com.zaldetia.taskkiller.pro.activity.BackupActivity;
import com.zaldetia.taskkiller.pro.activity.MainActivity;
import com.zaldetia.taskkiller.pro.activity.TaskListActivity;

public class MainNavigator {

	public static final int ACTION_0 = 0;
	public static final int ACTION_1 = 1;
	public static final int ACTION_2 = 2;
	public static final int ACTION_3 = 3;
	public static final int ACTION_4 = 4;
	public static final int ACTION_5 = 5;
	public static final int ACTION_6 = 6;
	
	/**
	 * ACTION_0→0, ACTION_1→2, ACTION_2→4, anything else→0. This mapping is independent of the tab
	 * numbers handleAction selects.
	 */
	public static int toTabIndex(int action) {
		int tabIndex = 0;
		switch (action) {
		case MainNavigator.ACTION_0:
			tabIndex = 0;
			break;
		case MainNavigator.ACTION_1:
			tabIndex = 2;
			break;
		case MainNavigator.ACTION_2:
			tabIndex = 4;
			break;
		default:
			break;

		}
		return tabIndex;
	}


	public static void openTaskList(Activity activity) {
		Intent intent = new Intent(activity, TaskListActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * A null activity is ignored. ACTION_0/2/4 select tabs 0/1/2, ACTION_1/3/5 start activities,
	 * ACTION_6 shows the rate prompt, and other values do nothing.
	 */
	public static void handleAction(MainActivity activity, int action) {
		if (activity != null) {
			if (action == MainNavigator.ACTION_0) {
				activity.selectTab(0);
			}

			if (action == MainNavigator.ACTION_1) {
				MainNavigator.openTaskList(activity);
			}

			if (action == MainNavigator.ACTION_2) {
				activity.selectTab(1);
			}

			if (action == MainNavigator.ACTION_3) {
				MainNavigator.openBackup(activity);
			}

			if (action == MainNavigator.ACTION_4) {
				activity.selectTab(2);
			}

			if (action == MainNavigator.ACTION_5) {
				MainNavigator.openAboutUs(activity);
			}
			
			if (action == MainNavigator.ACTION_6) {
				RateAppHelper.showRatePrompt(activity);
			}
			
		}
	}

	public static void openAboutUs(Activity activity) {
		Intent intent = new Intent(activity, AboutUsActivity.class);
		activity.startActivity(intent);
	}

	public static void openBackup(Activity activity) {
		Intent intent = new Intent(activity, BackupActivity.class);
		activity.startActivity(intent);

	}


}
