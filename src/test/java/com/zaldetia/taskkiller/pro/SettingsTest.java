/*
 * Drives the settings tab of the main activity by tapping its toggle rows. Each tap must update
 * AppSettings, and the notification row must also add or remove the notification alarm and the
 * posted notification. A fresh main activity is then opened to check that each button's selected
 * state is rebuilt from the saved settings.
 */
package com.zaldetia.taskkiller.pro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zaldetia.taskkiller.pro.activity.MainActivity;
import com.zaldetia.taskkiller.pro.core2.AppSettings;
import com.zaldetia.taskkiller.pro.core2.SystemOptimizer;
import com.zaldetia.taskkiller.pro.service.NotificationService;

import org.junit.Test;

/** The settings tab. */
public class SettingsTest extends AppTestCase {

	private View showSettings() {
		MainActivity activity = startMain();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
		// Page 2 of the pager is the settings tab; the pager is returned because its view tree
		// holds the tab's views.
		pager.setCurrentItem(2);
		idle();
		return pager;
	}

	@Test
	public void togglesAreSavedAndShownAgainAndNotificationStartsOrStopsItsAlarm() {
		View settings = showSettings();
		AppSettings appSettings = AppSettings.getInstance(app);
		// Opening the main screen has already scheduled the notification alarm.
		assertTrue(alarmServices().contains(NotificationService.class.getName()));
		// Posts notification 1010 so the test can see that turning the setting off removes it.
		SystemOptimizer.getInstance(app).showMemoryNotification(0, 0);
		NotificationManager notifications = (NotificationManager) app.getSystemService(NotificationManager.class);

		settings.findViewById(R.id.show_notification_layout).performClick();
		assertFalse(appSettings.isShowNotification());
		assertFalse(alarmServices().contains(NotificationService.class.getName()));
		assertNull(shadowOf(notifications).getNotification(1010));
		settings.findViewById(R.id.show_notification_layout).performClick();
		assertTrue(appSettings.isShowNotification());
		assertTrue(alarmServices().contains(NotificationService.class.getName()));

		// Auto start and the optimize toast start out on, so one tap on each turns it off.
		settings.findViewById(R.id.auto_start_layout).performClick();
		assertFalse(appSettings.isAutoStart());
		settings.findViewById(R.id.optimize_toast_layout).performClick();
		assertFalse(appSettings.isAutoKillToastEnable());

		// The new activity shows the saved values: auto start and toast off, notification back on.
		settings = showSettings();
		assertFalse(settings.findViewById(R.id.auto_start_button).isSelected());
		assertTrue(settings.findViewById(R.id.notification_button).isSelected());
		assertFalse(settings.findViewById(R.id.optimize_toast_button).isSelected());
	}
}
