/*
 * Robolectric tests of the memory page on MainActivity's first tab. runNotes starts a real process
 * named after Notes so that the app's process lister finds it. Kills are checked through the
 * package the ActivityManager shadow last received and through the statistics that TaskDataManager
 * saves. row reads the nth task row out of the task list layout.
 */
package com.zaldetia.taskkiller.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ui.view.TaskItemView;
import com.zaldetia.taskkiller.pro.activity.MainActivity;
import com.zaldetia.taskkiller.pro.core2.AppSettings;
import com.zaldetia.taskkiller.pro.core2.SystemOptimizer;
import com.zaldetia.taskkiller.pro.database.TaskDataManager;
import com.zaldetia.taskkiller.pro.model.KillReason;
import com.zaldetia.taskkiller.pro.model.KillStatistic;
import com.zaldetia.taskkiller.pro.service.AutoKillService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Memory status, the memory list, optimize, clean selected and auto optimize. */
public class MemoryPageTest extends AppTestCase {

	private static TaskItemView row(MainActivity activity, int index) {
		// Rows sit at even child indexes, so index * 2 skips the view placed after each row; one
		// row makes two children.
		return (TaskItemView) ((ViewGroup) activity.findViewById(R.id.task_list_layout)).getChildAt(index * 2);
	}

	@Test
	public void statusShowsUsedAndTotalMemoryAndRefreshesOnBroadcast() {
		long total = SystemOptimizer.getInstance(app).getTotalMemory();
		// A quarter of total memory available means 75% used; the percent comes from total minus
		// available.
		setAvailableMemory(total / 4);
		MainActivity activity = startMain();
		TextView used = (TextView) activity.findViewById(R.id.used_memory_view);
		assertEquals("75", ((TextView) activity.findViewById(R.id.memory_percent_text)).getText().toString());
		// The used-memory text colour follows the load: one value at 75% used and a different one
		// at 50% below.
		assertEquals(0xffffa619, used.getCurrentTextColor());
		assertTrue(((TextView) activity.findViewById(R.id.total_memory_view)).getText().toString().endsWith("B"));

		setAvailableMemory(total / 2);
		// This broadcast makes the page reread memory; idle delivers it before the check.
		app.sendBroadcast(new Intent("action.intent.REFRESH_MEMORY"));
		idle();
		assertEquals("50", ((TextView) activity.findViewById(R.id.memory_percent_text)).getText().toString());
		assertEquals(0xff1ddf41, used.getCurrentTextColor());
	}

	@Test
	public void listShowsRunningAppsAndKeepsAnUncheck() throws Exception {
		runNotes();
		MainActivity activity = startMain();
		TaskItemView row = row(activity, 0);
		assertEquals("Notes", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
		assertTrue(((CheckBox) row.findViewById(R.id.app_check)).isChecked());

		// Clicking the row unchecks it and saves the package, so a fresh start still shows it
		// unchecked.
		row.performClick();
		assertTrue(TaskDataManager.getInstance(app).isUnchecked(NOTES));
		activity = startMain();
		assertFalse(((CheckBox) row(activity, 0).findViewById(R.id.app_check)).isChecked());
	}

	@Test
	public void optimizeKillsEveryLoadedAppButThisOneAndSavesStatistics() throws Exception {
		runNotes();
		// A process named after this app itself, which optimize has to leave alive.
		runProcess(app.getPackageName(), 10078);
		MainActivity activity = startMain();
		activity.findViewById(R.id.btn_optimize).performClick();
		// The dialog is showing before the looper drains and is hidden once the kill has finished,
		// as checked below.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		idle();

		assertEquals(NOTES, killedPackage());
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("1 apps / "));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		List<KillStatistic> kills = TaskDataManager.getInstance(app).getKillStatistics();
		// A single statistic counting one app shows that the app's own process was not counted.
		assertEquals(1, kills.size());
		assertEquals(1, kills.get(0).getAppCount());
		assertEquals(KillReason.REASON_CONTENT_USR_CLICK, kills.get(0).getReason());
		assertEquals(1, TaskDataManager.getInstance(app).getAppStatisticsByPackage(NOTES).getKillCount());
	}

	@Test
	public void cleanSelectedKillsTheCheckedRowsAndRemovesThem() throws Exception {
		runNotes();
		MainActivity activity = startMain();
		activity.findViewById(R.id.btn_clean_selected_apps).performClick();
		idle();
		assertEquals(NOTES, killedPackage());
		// The only row and the view after it are removed once cleaned.
		assertEquals(0, ((ViewGroup) activity.findViewById(R.id.task_list_layout)).getChildCount());
		assertEquals(View.GONE, activity.findViewById(R.id.viewpager).findViewById(R.id.memory_layout).getVisibility());
	}

	@Test
	public void uncheckedRowIsNotCleaned() throws Exception {
		runNotes();
		MainActivity activity = startMain();
		// Unchecking before cleaning leaves nothing to kill, so no package is killed and both
		// children remain.
		row(activity, 0).performClick();
		activity.findViewById(R.id.btn_clean_selected_apps).performClick();
		idle();
		assertEquals(null, killedPackage());
		assertEquals(2, ((ViewGroup) activity.findViewById(R.id.task_list_layout)).getChildCount());
	}

	@Test
	public void autoOptimizeToggleIsSavedAndStartsOrStopsTheAlarm() {
		MainActivity activity = startMain();
		View toggle = activity.findViewById(R.id.auto_optimize_toggle);
		// Each click saves the setting and either schedules or cancels the AutoKillService alarm.
		toggle.performClick();
		assertTrue(toggle.isSelected());
		assertTrue(AppSettings.getInstance(app).isAutoKillEnable());
		assertTrue(alarmServices().contains(AutoKillService.class.getName()));

		toggle.performClick();
		assertFalse(AppSettings.getInstance(app).isAutoKillEnable());
		assertFalse(alarmServices().contains(AutoKillService.class.getName()));
	}
}
