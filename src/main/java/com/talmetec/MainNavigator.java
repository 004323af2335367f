/*
 * Maps menu item ids to navigation from the main screen: some ids switch a tab of MainActivity,
 * others start a separate activity, and one shows the rate prompt. toMenuItem maps a tab back to a
 * menu id.
 */
package com.talmetec;

import android.app.Activity;
import android.content.Intent;

import com.zaldetia.taskkiller.pro.activity.AboutUsActivity;
import com.zaldetia.taskkiller.pro.activity.BackupActivity;
import com.zaldetia.taskkiller.pro.activity.MainActivity;
import com.zaldetia.taskkiller.pro.activity.TaskListActivity;

public class MainNavigator {

	/**
	 * Menu item ids 0 to 6; handleAction compares the action against each one, and toMenuItem
	 * returns three of them.
	 */
	public static final int MENU_HOME = 0;
	public static final int MENU_CLEAN_MEMORY = 1;
	public static final int MENU_APP_UNINSTALL = 2;
	public static final int MENU_APP_BACKUP = 3;
	public static final int MENU_SETTINGS = 4;
	public static final int MENU_ABOUT_US = 5;
	public static final int MENU_RATE_US = 6;
	
	/**
	 * Gives the menu item of a tab: TAB_MEMORY→MENU_HOME, TAB_APP_MANAGER→MENU_APP_UNINSTALL,
	 * TAB_SETTINGS→MENU_SETTINGS, anything else→MENU_HOME.
	 */
	public static int toMenuItem(int tab) {
		// Starts at MENU_HOME, so the default branch needs no assignment.
		int menuItem = MENU_HOME;
		switch (tab) {
		case MainActivity.TAB_MEMORY:
			menuItem = MENU_HOME;
			break;
		case MainActivity.TAB_APP_MANAGER:
			menuItem = MENU_APP_UNINSTALL;
			break;
		case MainActivity.TAB_SETTINGS:
			menuItem = MENU_SETTINGS;
			break;
		default:
			break;

		}
		return menuItem;
	}


	/**
	 * Starts the task list screen on top of the given activity, which must not be null.
	 */
	public static void openTaskList(Activity activity) {
		Intent intent = new Intent(activity, TaskListActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * A null activity is ignored. MENU_HOME, MENU_APP_UNINSTALL and MENU_SETTINGS select their tabs,
	 * MENU_CLEAN_MEMORY, MENU_APP_BACKUP and MENU_ABOUT_US start activities, MENU_RATE_US shows the
	 * rate prompt, and other values do nothing.
	 */
	public static void handleAction(MainActivity activity, int action) {
		if (activity != null) {
			// The checks are separate ifs, not else-if, but all seven ids differ, so at most one
			// branch runs per call.
			if (action == MainNavigator.MENU_HOME) {
				activity.selectTab(MainActivity.TAB_MEMORY);
			}

			if (action == MainNavigator.MENU_CLEAN_MEMORY) {
				MainNavigator.openTaskList(activity);
			}

			if (action == MainNavigator.MENU_APP_UNINSTALL) {
				activity.selectTab(MainActivity.TAB_APP_MANAGER);
			}

			if (action == MainNavigator.MENU_APP_BACKUP) {
				MainNavigator.openBackup(activity);
			}

			if (action == MainNavigator.MENU_SETTINGS) {
				activity.selectTab(MainActivity.TAB_SETTINGS);
			}

			if (action == MainNavigator.MENU_ABOUT_US) {
				MainNavigator.openAboutUs(activity);
			}
			
			if (action == MainNavigator.MENU_RATE_US) {
				RateAppHelper.showRatePrompt(activity);
			}
			
		}
	}

	/**
	 * Like the other open methods, this needs a non-null activity and passes no extras.
	 */
	public static void openAboutUs(Activity activity) {
		Intent intent = new Intent(activity, AboutUsActivity.class);
		activity.startActivity(intent);
	}

	public static void openBackup(Activity activity) {
		Intent intent = new Intent(activity, BackupActivity.class);
		activity.startActivity(intent);

	}


}
