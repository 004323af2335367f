/*
 * Robolectric tests for the app manager tab of MainActivity. showAppManager starts the main
 * screen, taps the tab and drains the main looper, then returns the inner list of the
 * pull-to-refresh view. text renders one row through the adapter to read a field. One test follows
 * a row's menu to the uninstall intent and to an APK copy on external storage; the other drives a
 * pull gesture and checks that the list reloads.
 */
package com.zaldetia.taskkiller.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pulltorefresh.PullToRefreshListView;
import com.zaldetia.taskkiller.pro.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The app manager tab, its menu (uninstall, backup) and pull to refresh. */
public class AppManagerTest extends AppTestCase {

	private ListView showAppManager() {
		MainActivity activity = startMain();
		activity.findViewById(R.id.app_layout).performClick();
		// Tab switching refreshes the page in the background; idling lets those results reach the
		// list before it is read.
		idle();
		return ((PullToRefreshListView) activity.findViewById(R.id.list_view)).getRefreshableView();
	}

	/** The text of a view in the row at this list position (the pull header and the list head come first). */
	private static String text(ListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void rowTapOpensTheMenuToUninstallOrBackUpThatApp() throws Exception {
		install(NOTES, "Notes");
		mountStorage(true);
		ListView list = showAppManager();
		assertEquals("Notes", text(list, 2, R.id.app_name_text));
		// install writes the label's five bytes as the APK, so the size reads 5.00B, followed by
		// the version name.
		assertEquals("5.00B  v1.0", text(list, 2, R.id.app_about_text));

		list.performItemClick(null, 2, 2);
		ShadowDialog.getLatestDialog().findViewById(R.id.uninstall_view).performClick();
		Intent uninstall = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals("package:" + NOTES, uninstall.getDataString());

		list.performItemClick(null, 2, 2);
		ShadowDialog.getLatestDialog().findViewById(R.id.backup_view).performClick();
		idle();
		File apk = new File(Environment.getExternalStorageDirectory(), "SpeedBoost/Backup/Notes 1.0.apk");
		// The copy holds the label bytes that install wrote, which shows that the APK file itself
		// was copied.
		assertEquals("Notes", new String(Files.readAllBytes(apk.toPath())));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Backup Completed!"));
	}

	@Test
	public void pullReloadsTheInstalledApps() throws Exception {
		ListView list = showAppManager();
		// Before Notes is installed only the two leading rows are counted, so no app is listed
		// yet.
		assertEquals(2, list.getCount());
		install(NOTES, "Notes");
		View view = (View) list.getParent();
		// A press, two moves that drag 390 px down in total, then a release at the same height
		// make a pull long enough to trigger the reload.
		for (int[] step : new int[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 200 },
				{ MotionEvent.ACTION_MOVE, 400 }, { MotionEvent.ACTION_UP, 400 } }) {
			MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), step[0], 20, step[1], 0);
			view.dispatchTouchEvent(event);
		}
		idle();
		assertEquals("Notes", text(list, 2, R.id.app_name_text));
	}
}
