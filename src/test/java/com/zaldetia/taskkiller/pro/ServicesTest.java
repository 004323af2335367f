/*
 * Runs the services and receivers under Robolectric and checks what they leave behind: posted
 * notifications, started services, scheduled alarms, toasts and stored kill statistics.
 * Notifications are read back through the shadow notification manager, and their content views are
 * applied to real views to read text and trigger clicks. Memory use is set by choosing available
 * memory against the optimizer's total, and CPU use by the rows passed to topRows. Each test calls
 * idle() after starting work and before reading its results.
 */
package com.zaldetia.taskkiller.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldetia.taskkiller.pro.core2.AppSettings;
import com.zaldetia.taskkiller.pro.core2.AutoKillScheduler;
import com.zaldetia.taskkiller.pro.core2.SystemOptimizer;
import com.zaldetia.taskkiller.pro.database.TaskDataManager;
import com.zaldetia.taskkiller.pro.model.KillReason;
import com.zaldetia.taskkiller.pro.model.KillStatistic;
import com.zaldetia.taskkiller.pro.service.AutoKillService;
import com.zaldetia.taskkiller.pro.service.ManualKillService;
import com.zaldetia.taskkiller.pro.service.NotificationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The memory notification, manual kill, auto kill, boot and unlock. */
public class ServicesTest extends AppTestCase {

	private Notification notification(int id) {
		// Null when no notification with this id is posted; in these tests 1010 is the memory
		// notification and 1020 the kill result.
		return shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getNotification(id);
	}

	private static String text(ViewGroup views, int id) {
		// Reads a text view from a notification's content view once it has been applied to real
		// views.
		return ((TextView) views.findViewById(id)).getText().toString();
	}

	private KillStatistic lastKill() {
		List<KillStatistic> kills = TaskDataManager.getInstance(app).getKillStatistics();
		// Each test that reads this stores a single kill, so the first element is that kill; it
		// returns null when none is stored.
		return kills.isEmpty() ? null : kills.get(0);
	}

	@Test
	public void notificationServicePostsTheMemoryNotificationThatItsAlarmRepeats() {
		// Available memory is a quarter of the total, so 75% is in use.
		setAvailableMemory(SystemOptimizer.getInstance(app).getTotalMemory() / 4);
		ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class).create();
		Notification notification = notification(1010);
		assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		// Applying the RemoteViews inflates them into a FrameLayout, so their text, progress and
		// click handlers can be checked.
		ViewGroup views = (ViewGroup) notification.contentView.apply(app, new FrameLayout(app));
		assertEquals("Memory used: 75%", text(views, R.id.percent_text_view));
		assertEquals(75, ((ProgressBar) views.findViewById(R.id.MemoryPercentProgressBar)).getProgress());
		// The service posts the notification and stops itself during create, without any start
		// command.
		assertTrue(shadowOf(service.get()).isStoppedBySelf());

		// The click handler set up by the applied RemoteViews starts ManualKillService.
		views.findViewById(R.id.btn_optimize).performClick();
		assertEquals(ManualKillService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		AutoKillScheduler.getInstance(app).startNotificationAlarm();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// 1800000 ms is a 30-minute repeat; firing the alarm starts NotificationService again.
		assertEquals(1800000L, alarm.interval);
		alarms.fireAlarm(alarm);
		assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void manualKillKillsBackgroundAppsAndReportsTheResult() throws Exception {
		runNotes();
		Robolectric.buildService(ManualKillService.class).create().startCommand(0, 1);
		idle();
		assertEquals(NOTES, killedPackage());
		ViewGroup views = (ViewGroup) notification(1020).contentView.apply(app, new FrameLayout(app));
		// One app was killed, and this is reported both in result notification 1020 and in a
		// toast.
		assertTrue(text(views, R.id.AutoOptimizeResultTextView).startsWith("1 apps"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("1 apps / "));
		assertEquals(KillReason.REASON_CONTENT_USR_CLICK, lastKill().getReason());
		// no main screen: the notification is refreshed instead
		assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void autoKillKillsWhenMemoryUseReachesTheUpperLimit() throws Exception {
		runNotes();
		AppSettings.getInstance(app).setAutoKillEnable(true);
		// With no available memory, 100% is in use, which is above the default upper limit of 80.
		setAvailableMemory(0);
		ServiceController<AutoKillService> service = Robolectric.buildService(AutoKillService.class).create().startCommand(0, 1);
		idle();
		assertEquals(NOTES, killedPackage());
		assertNotNull(notification(1020));
		assertEquals(KillReason.REASON_CONTENT_MEM_LIMIT, lastKill().getReason());
		// Advancing the main looper by 10 seconds lets the service stop itself and remove
		// notification 1020.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
		assertNull(notification(1020));
	}

	@Test
	public void autoKillUnderTheLimitKillsByCpuOnlyOverNinetyPercent() throws Exception {
		int notes = runNotes();
		AppSettings.getInstance(app).setAutoKillEnable(true);
		// All memory is available, so use is 0% and under the limit; only CPU can cause a kill.
		setAvailableMemory(SystemOptimizer.getInstance(app).getTotalMemory());
		// Here the rows add up to 50% + 40% = 90% and nothing is killed; in the second run they
		// add up to 60% + 40% = 100% and NOTES is killed for the CPU limit.
		topRows(notes + " 50% S 1 1000K 500K bg u0_a77 " + NOTES, "2 40% S 1 1000K 500K fg root init");
		ServiceController<AutoKillService> service = Robolectric.buildService(AutoKillService.class).create().startCommand(0, 1);
		idle();
		assertNull(killedPackage());
		assertTrue(shadowOf(service.get()).isStoppedBySelf());

		topRows(notes + " 60% S 1 1000K 500K bg u0_a77 " + NOTES, "2 40% S 1 1000K 500K fg root init");
		Robolectric.buildService(AutoKillService.class).create().startCommand(0, 1);
		idle();
		assertEquals(NOTES, killedPackage());
		assertEquals(KillReason.REASON_CONTENT_CPU_LIMIT, lastKill().getReason());
	}

	@Test
	public void bootRestartsTheAlarmsOnlyWithAutoStartAndUnlockAlways() {
		AppSettings settings = AppSettings.getInstance(app);
		settings.setAutoKillEnable(true);
		settings.setAutoStart(false);
		// With auto start off, boot schedules no alarm even though auto kill is on.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();
		assertTrue(alarmServices().isEmpty());

		// Unlock schedules both alarms, whatever the auto start setting is.
		app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		idle();
		assertEquals(2, alarmServices().size());

		// Both alarms are cleared so that the next boot's result is seen on its own; with
		// notifications off, only the auto kill alarm comes back.
		AutoKillScheduler.getInstance(app).stopAutoKillAlarm();
		AutoKillScheduler.getInstance(app).stopNotificationAlarm();
		settings.setAutoStart(true);
		settings.setShowNotification(false);
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();
		assertEquals(List.of(AutoKillService.class.getName()), alarmServices());
	}
}
