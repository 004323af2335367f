/*
 * Drives the task list activity under Robolectric. The tests open it from the main screen, reload
 * it with the refresh button and with a pull gesture, toggle rows and clean the checked apps. Rows
 * are looked up through position(), which reads AppEntry items from the list view inside the
 * pull-to-refresh wrapper. Touch events are dispatched to that wrapper, whose state goes to
 * REFRESHING on release and back to RESET after the reload.
 */
package com.zaldetia.taskkiller.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.pulltorefresh.PullToRefreshListView;
import com.pulltorefresh.RefreshState;
import com.zaldetia.taskkiller.pro.activity.MainActivity;
import com.zaldetia.taskkiller.pro.activity.TaskListActivity;
import com.zaldetia.taskkiller.pro.database.TaskDataManager;
import com.zaldetia.taskkiller.pro.model.AppEntry;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The task list screen, its refresh button, pull to refresh, row taps and clean selected. */
public class TaskListTest extends AppTestCase {
	private static final String MAIL = "com.example.mail";

	private TaskListActivity start() {
		// setup() runs create, start and resume; idle() then lets the first load finish before any
		// rows are read.
		TaskListActivity activity = Robolectric.buildActivity(TaskListActivity.class).setup().get();
		idle();
		return activity;
	}

	private static PullToRefreshListView pullList(TaskListActivity activity) {
		return (PullToRefreshListView) activity.findViewById(R.id.list_view);
	}

	/** The list position of the running app with this package; the pull header comes first. */
	private static int position(TaskListActivity activity, String packageName) {
		ListView list = pullList(activity).getRefreshableView();
		// Starts at 1 because position 0 is the pull header, not an AppEntry; -1 means the package
		// is not listed.
		for (int i = 1; i < list.getCount(); i++) {
			if (packageName.equals(((AppEntry) list.getItemAtPosition(i)).getPackageName())) {
				return i;
			}
		}
		return -1;
	}

	private static void touch(PullToRefreshListView view, int action, float y) {
		// x is fixed at 20 and only y varies. The event is recycled after dispatch because obtain
		// takes it from a shared pool.
		MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 20, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void moreOpensTheListOfRunningAppsWhoseRowTapTogglesTheApp() throws Exception {
		MainActivity main = startMain();
		main.findViewById(R.id.more_view).performClick();
		assertEquals(TaskListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		runNotes();
		TaskListActivity activity = start();
		int notes = position(activity, NOTES);
		ListView list = pullList(activity).getRefreshableView();
		AppEntry entry = (AppEntry) list.getItemAtPosition(notes);
		assertEquals("Notes", entry.getLabel().toString());
		assertTrue(entry.isVisible());

		// A tap unchecks the row: the entry's flag turns false and the package is stored as
		// unchecked.
		list.performItemClick(null, notes, notes);
		assertFalse(entry.isVisible());
		assertTrue(TaskDataManager.getInstance(app).isUnchecked(NOTES));
	}

	@Test
	public void refreshButtonAndPullReloadTheList() throws Exception {
		TaskListActivity activity = start();
		assertEquals(-1, position(activity, NOTES));
		runNotes();
		// NOTES was started after the first load, so it appears only once the refresh button
		// reloads the list.
		activity.findViewById(R.id.share).performClick();
		idle();
		assertTrue(position(activity, NOTES) > 0);

		install(MAIL, "Mail");
		runProcess(MAIL, 10079);
		PullToRefreshListView view = pullList(activity);
		// Pressing at y 10, dragging to 400 and releasing starts a refresh. The list stays
		// REFRESHING until idle() lets the reload finish, and then it returns to RESET with MAIL
		// listed.
		touch(view, MotionEvent.ACTION_DOWN, 10);
		touch(view, MotionEvent.ACTION_MOVE, 200);
		touch(view, MotionEvent.ACTION_MOVE, 400);
		touch(view, MotionEvent.ACTION_UP, 400);
		assertEquals(RefreshState.REFRESHING, view.getState());
		idle();
		assertEquals(RefreshState.RESET, view.getState());
		assertTrue(position(activity, MAIL) > 0);
	}

	@Test
	public void cleanSelectedKillsOnlyTheCheckedApps() throws Exception {
		runNotes();
		install(MAIL, "Mail");
		runProcess(MAIL, 10079);
		TaskListActivity activity = start();
		ListView list = pullList(activity).getRefreshableView();
		// Tapping MAIL unchecks it, so clean selected kills only NOTES; NOTES leaves the list and
		// MAIL stays.
		list.performItemClick(null, position(activity, MAIL), 0);

		activity.findViewById(R.id.clean_selected_apps).performClick();
		idle();
		assertEquals(NOTES, killedPackage());
		assertEquals(-1, position(activity, NOTES));
		assertTrue(position(activity, MAIL) > 0);
	}
}
