/*
 * Robolectric tests that drive MainActivity and its neighbouring screens through taps, page
 * changes and repeated starts. Helpers find tabs in the tab bar and entries in the sliding menu,
 * and nextStarted reports the class of the activity the app started. The rate prompt tests write
 * the rate_app_file preferences directly so each start's decision can be forced. Analytics hits
 * are read back from the log lines written under the Tracker tag.
 */
package com.zaldetia.taskkiller.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pulltorefresh.PullToRefreshListView;
import com.ui.dialog.RateUsDialog;
import com.zaldetia.taskkiller.pro.activity.AboutUsActivity;
import com.zaldetia.taskkiller.pro.activity.BackupActivity;
import com.zaldetia.taskkiller.pro.activity.MainActivity;
import com.zaldetia.taskkiller.pro.activity.TaskListActivity;
import com.zaldetia.taskkiller.pro.core.ApplicationCore;
import com.zaldetia.taskkiller.pro.core2.AppSettings;
import com.zaldetia.taskkiller.pro.database.TaskDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The main screen, its menu, the about screen, the prompts, the version upgrade, ads and analytics. */
public class MainScreenTest extends AppTestCase {

	private static View tab(MainActivity activity, int id) {
		return activity.findViewById(R.id.table_selected_view).findViewById(id);
	}

	private static View menuEntry(MainActivity activity, int id) {
		return activity.findViewById(R.id.sliding_fragment).findViewById(id);
	}

	private Class<?> nextStarted() {
		Intent intent = shadowOf(app).getNextStartedActivity();
		// Returns null when nothing was started and Intent.class for an intent without a
		// component, so an implicit launch still gives a non-null answer.
		return intent == null ? null : intent.getComponent() == null ? Intent.class : classOf(intent);
	}

	private static Class<?> classOf(Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			// A component that names a class not on the classpath fails the test instead of
			// returning null.
			throw new AssertionError(e);
		}
	}

	@Test
	public void startShowsTitleTabsAndPagesThatTapsAndSwipesSwitch() throws Exception {
		install(NOTES, "Notes");
		MainActivity activity = startMain();
		// The application object is the app's own class, so its start-up code has run before the
		// activity.
		assertTrue(app instanceof ApplicationCore);
		assertEquals("Task Killer", ((TextView) activity.findViewById(R.id.title)).getText().toString());
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
		// Three pages, matching the tabs: memory at 0, app manager at 1, settings at 2.
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(0, pager.getCurrentItem());
		assertTrue(tab(activity, R.id.memory_view).isSelected());

		tab(activity, R.id.app_layout).performClick();
		idle();
		assertEquals(1, pager.getCurrentItem());
		// the page shown is refreshed: the app manager lists the installed app
		ListView apps = ((PullToRefreshListView) activity.findViewById(R.id.list_view)).getRefreshableView();
		assertEquals("Notes", ((TextView) apps.getAdapter().getView(2, null, apps).findViewById(R.id.app_name_text)).getText().toString());

		// Changing the page directly must move the tab selection as well, not only tab taps.
		pager.setCurrentItem(2);
		idle();
		assertTrue(tab(activity, R.id.settings_view).isSelected());
		assertFalse(tab(activity, R.id.app_manager_view).isSelected());
	}

	@Test
	public void menuButtonTogglesTheMenuWhoseEntriesReachTheirScreens() {
		MainActivity activity = startMain();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
		View menuButton = activity.findViewById(R.id.back);
		menuButton.performClick();
		assertTrue(activity.getSlidingMenu().isMenuShowing());
		menuButton.performClick();
		assertFalse(activity.getSlidingMenu().isMenuShowing());

		// Entries for other screens start an activity; entries for tabs only move the pager.
		menuEntry(activity, R.id.clean_memory_view).performClick();
		assertEquals(TaskListActivity.class, nextStarted());
		menuEntry(activity, R.id.app_uninstall_view).performClick();
		assertEquals(1, pager.getCurrentItem());
		menuEntry(activity, R.id.app_backup_view).performClick();
		assertEquals(BackupActivity.class, nextStarted());
		menuEntry(activity, R.id.settings_view).performClick();
		assertEquals(2, pager.getCurrentItem());
		menuEntry(activity, R.id.about_us_view).performClick();
		assertEquals(AboutUsActivity.class, nextStarted());
		menuEntry(activity, R.id.home_view).performClick();
		assertEquals(0, pager.getCurrentItem());
		menuEntry(activity, R.id.rate_us_view).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof RateUsDialog);

		// opening the menu highlights the entry of the tab shown
		pager.setCurrentItem(1);
		// An earlier entry may have left the menu open; closing it first makes the next click an
		// open.
		if (activity.getSlidingMenu().isMenuShowing()) {
			menuButton.performClick();
		}
		menuButton.performClick();
		assertTrue(activity.getSlidingMenu().isMenuShowing());
		assertTrue(menuEntry(activity, R.id.app_uninstall_view).isSelected());
		assertFalse(menuEntry(activity, R.id.home_view).isSelected());
	}

	@Test
	public void aboutShowsTheVersionName() {
		AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		// The label is the app's version name with a V prefix.
		assertEquals("V 1.0", ((TextView) activity.findViewById(R.id.version_view)).getText().toString());
		assertEquals("Check update", ((TextView) activity.findViewById(R.id.version_view_update)).getText().toString());
	}

	private SharedPreferences ratePrefs() {
		return app.getSharedPreferences("rate_app_file", 0);
	}

	/** Starts the app a day after the last prompt and returns the prompt shown, if any. */
	private Dialog promptADayLater() {
		// A last launch time of 0 puts the last prompt far in the past, so the once-a-day limit
		// cannot block the start.
		ratePrefs().edit().putLong("last_launch_time", 0).commit();
		// Clears the dialogs seen so far, so a null latest dialog means this start showed none.
		ShadowDialog.reset();
		startMain();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void ratePromptIsDueAfterThreeLaunchesAndItsButtonsDecideLaterPrompts() {
		// The first three starts only count launches; none of them shows the prompt.
		for (int i = 0; i < 3; i++) {
			startMain();
			assertNull(ShadowDialog.getLatestDialog());
		}
		Dialog prompt = promptADayLater();
		assertTrue(prompt instanceof RateUsDialog);
		// shown once a day only
		ShadowDialog.reset();
		// A start right after the prompt, without rewinding last_launch_time, shows nothing.
		startMain();
		assertNull(ShadowDialog.getLatestDialog());

		// the close image only closes
		prompt.findViewById(R.id.btn_cancel).performClick();
		assertFalse(prompt.isShowing());
		// Closing still sends a tap_close hit to analytics.
		assertTrue(lastHit().contains("action=tap_close"));
		// Closing leaves prompting on, so the next day prompts again.
		prompt = promptADayLater();
		assertNotNull(prompt);

		// rate opens the market page and ends prompting
		prompt.findViewById(R.id.btn_ok).performClick();
		Intent market = shadowOf(app).getNextStartedActivity();
		assertEquals("market://details?id=com.zaldetia.taskkiller.pro", market.getDataString());
		assertNull(promptADayLater());

		// the never button ends prompting too
		ratePrefs().edit().clear().putLong("launch_count", 3).commit();
		prompt = promptADayLater();
		prompt.findViewById(R.id.btn_never).performClick();
		assertTrue(lastHit().contains("action=tap_never"));
		assertNull(promptADayLater());
	}

	@Test
	public void rateWithoutAMarketShowsTheToast() {
		MainActivity activity = startMain();
		// With activity checks on, starting an intent that nothing resolves throws, as on a device
		// without a market app.
		shadowOf(app).checkActivities(true);
		menuEntry(activity, R.id.rate_us_view).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		assertEquals(app.getString(R.string.rate_no_market), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void higherVersionCodeRebuildsTheIgnoreListOnce() {
		// Adds to the ignore list before the first start, while no version code is saved.
		TaskDataManager data = TaskDataManager.getInstance(app);
		data.addIgnoredPackage("com.example.stale");
		startMain();
		// The first start saves version code 1 and rebuilds the ignore list, which drops the stale
		// entry.
		assertEquals(1, AppSettings.getInstance(app).getVersionCode());
		assertFalse(data.isIgnored("com.example.stale"));

		data.addIgnoredPackage("com.example.kept");
		// A second start with the same version code leaves the list as it is.
		startMain();
		assertTrue(data.isIgnored("com.example.kept"));
	}

	@Test
	public void adContainersStayHidden() {
		MainActivity activity = startMain();
		((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
		// Drains the looper so the settings page has finished refreshing before the containers are
		// checked.
		idle();
		assertEquals(View.GONE, activity.findViewById(R.id.trending_app_ads_container).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.native_ad_container).getVisibility());
	}

	@Test
	public void trackedTapSendsOneHit() {
		MainActivity activity = startMain();
		// Counts the Tracker lines already logged, because start-up may log hits of its own.
		int before = ShadowLog.getLogsForTag("Tracker").size();
		activity.findViewById(R.id.back).performClick();
		assertEquals(before + 1, ShadowLog.getLogsForTag("Tracker").size());
		String hit = lastHit();
		// Each hit logs its fields as key=value text, so category and action are matched as
		// substrings.
		assertTrue(hit, hit.contains("category=home") && hit.contains("action=tap_menu"));
	}

	/** The analytics hit that the tracker stand-in logged last. */
	private static String lastHit() {
		// With no line logged under the tag, get(-1) throws and the calling test fails.
		List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("Tracker");
		return hits.get(hits.size() - 1).msg;
	}
}
