/*
 * Robolectric tests of BackupActivity: selecting rows and copying their APKs to SpeedBoost/Backup
 * on external storage, plus the toasts for missing storage, a folder that cannot be made and a
 * failed copy. start builds the activity and drains the main looper. select finds a row by app
 * name and clicks the view rendered for it.
 */
package com.zaldetia.taskkiller.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.pulltorefresh.PullToRefreshListView;
import com.zaldetia.taskkiller.pro.activity.BackupActivity;
import com.zaldetia.taskkiller.pro.model.AppItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The backup screen. */
public class BackupTest extends AppTestCase {
	private BackupActivity activity;

	private BackupActivity start() {
		activity = Robolectric.buildActivity(BackupActivity.class).setup().get();
		idle();
		return activity;
	}

	/** Taps the row of the app with this name. */
	private void select(String name) {
		ListView list = ((PullToRefreshListView) activity.findViewById(R.id.list_view)).getRefreshableView();
		// Starts at position 1, so the item at position 0 is never cast to AppItem.
		for (int i = 1; i < list.getCount(); i++) {
			if (name.equals(((AppItem) list.getItemAtPosition(i)).getAppName())) {
				// Clicks the view that the adapter renders for the row, so the row's own click
				// handling runs instead of the list's item click.
				list.getAdapter().getView(i, null, list).performClick();
				return;
			}
		}
		throw new AssertionError(name + " is not listed");
	}

	@Test
	public void selectingWithoutMountedStorageShowsTheToast() throws Exception {
		install(NOTES, "Notes");
		mountStorage(false);
		start();
		select("Notes");
		assertEquals("Backup failed. No SD card inserted.", ShadowToast.getTextOfLatestToast());
		// With storage removed the selection is refused, so the backup button stays hidden.
		assertEquals(View.GONE, activity.findViewById(R.id.backup_selected).getVisibility());
	}

	@Test
	public void selectedApksAreBackedUp() throws Exception {
		install(NOTES, "Notes");
		install("com.example.mail", "Mail");
		mountStorage(true);
		start();
		select("Notes");
		select("Mail");
		activity.findViewById(R.id.backup_selected).performClick();
		idle();
		File backup = new File(Environment.getExternalStorageDirectory(), "SpeedBoost/Backup");
		assertTrue(new File(backup, "Notes 1.0.apk").isFile());
		assertTrue(new File(backup, "Mail 1.0.apk").isFile());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Backup Completed!"));
	}

	@Test
	public void backupTakesTheAppsSelectedWhenTapped() throws Exception {
		install(NOTES, "Notes");
		install("com.example.mail", "Mail");
		mountStorage(true);
		start();
		select("Notes");
		List<Runnable> background = new ArrayList<Runnable>();
		// From here AsyncTask work is queued instead of run in place, so the backup can be held
		// between its tap and its run.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		activity.findViewById(R.id.backup_selected).performClick();
		// Selecting Mail while the task waits shows whether the task kept the selection it had
		// when tapped.
		select("Mail");
		// Runs the queued backup; its result reaches the main looper on the idle that follows.
		background.get(0).run();
		idle();
		File backup = new File(Environment.getExternalStorageDirectory(), "SpeedBoost/Backup");
		assertTrue(new File(backup, "Notes 1.0.apk").isFile());
		// Mail was selected only after the tap, so it must be absent from this backup.
		assertFalse(new File(backup, "Mail 1.0.apk").exists());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Backup Completed!"));
	}

	@Test
	public void backupFolderThatCannotBeMadeShowsTheFailureToast() throws Exception {
		install(NOTES, "Notes");
		mountStorage(true);
		// A plain file named SpeedBoost blocks creating the Backup folder beneath it.
		new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "SpeedBoost")).close();
		start();
		select("Notes");
		activity.findViewById(R.id.backup_selected).performClick();
		idle();
		assertEquals("Backup failed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void failedCopyShowsTheFailureToast() throws Exception {
		install(NOTES, "Notes");
		mountStorage(true);
		start();
		select("Notes");
		// Deleting the APK that install wrote, after the row is selected, makes the copy fail at
		// its source.
		new File(app.getCacheDir(), NOTES + ".apk").delete();
		activity.findViewById(R.id.backup_selected).performClick();
		idle();
		assertEquals("Backup failed.", ShadowToast.getTextOfLatestToast());
	}
}
