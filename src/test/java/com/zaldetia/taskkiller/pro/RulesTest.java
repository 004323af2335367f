/*
 * Checks the rules beneath the screens and services by calling them directly in the app context.
 * It covers the provider and data manager lists, kill statistics, the process filter for each
 * security level and strategy type, protected and excluded names, size formatting and the
 * upper-limit bounds. Tests that need running processes start them first and then read the
 * strategy's result through filtered(), which sets the security level before fetching the
 * strategy. The level is stored in the AppSettings singleton, so each test sets it itself rather
 * than relying on an earlier value.
 */
package com.zaldetia.taskkiller.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.net.Uri;

import com.talmetec.AppUtils;
import com.talmetec.FileSizeFormatter;
import com.zaldetia.taskkiller.pro.core2.AppSettings;
import com.zaldetia.taskkiller.pro.core2.KillStatistics;
import com.zaldetia.taskkiller.pro.core2.StrategyFactory;
import com.zaldetia.taskkiller.pro.core2.StrategyType;
import com.zaldetia.taskkiller.pro.database.DataProvider;
import com.zaldetia.taskkiller.pro.database.TaskDataManager;
import com.zaldetia.taskkiller.pro.filter.ProcessFilter;
import com.zaldetia.taskkiller.pro.model.AppEntry;
import com.zaldetia.taskkiller.pro.model.AppStatistic;
import com.zaldetia.taskkiller.pro.model.KillReason;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Statistics and data, and the rules that the screens and services rest on: filters, lists, protected names, top CPU, formats, bounds. */
public class RulesTest extends AppTestCase {
	private static final String MAIL = "com.example.mail";
	/**
	 * A second process of the NOTES package, named with a colon suffix after the package; level 0
	 * reports it under the package name, so NOTES shows up twice there.
	 */
	private static final String SYNC = NOTES + ":sync";
	/**
	 * No test installs this package (installedPackageIsFoundAndAMissingOneIsNot asserts it is
	 * absent), so it stands for a running process that has no launchable app.
	 */
	private static final String ORPHAN = "com.example.orphan";

	/**
	 * Builds an entry with a chosen memory use, which saveKillRecords adds into the per-package
	 * statistics.
	 */
	private AppEntry entry(String packageName, long memory) {
		AppEntry entry = new AppEntry(app, packageName);
		entry.setMemoryUsage(memory);
		return entry;
	}

	/** The package names of the entries that the strategy of this type and security level gives. */
	private List<String> filtered(StrategyType type, int securityLevel, List<AppEntry> entries) {
		// Stored before getStrategy is called, so the filter that is used matches this level.
		AppSettings.getInstance(app).setSecurityLevel(securityLevel);
		List<String> names = new ArrayList<String>();
		for (Object entry : StrategyFactory.getStrategy(app, type).getFilteredProcesses()) {
			// Keeps only names starting with "com." and drops every other process. Matched entries
			// are also appended to the caller's list so that a test can read their flags.
			if (((AppEntry) entry).getPackageName().startsWith("com.")) {
				names.add(((AppEntry) entry).getPackageName());
				entries.add((AppEntry) entry);
			}
		}
		return names;
	}

	private List<String> filtered(int securityLevel) {
		return filtered(StrategyType.MEMORY_STRATEGY, securityLevel, new ArrayList<AppEntry>());
	}

	@Test
	public void providerHoldsTheListsAndKillStatisticsSumsAndLabelsThem() {
		// The authority in the URI below must equal the provider's, or the insert would not reach
		// it.
		assertEquals("com.zaldetia.taskkiller.pro.provider", DataProvider.authority);
		ContentValues values = new ContentValues();
		values.put("packageName", NOTES);
		// Inserting through the content resolver rather than the manager shows that the provider
		// and TaskDataManager read and write one store.
		app.getContentResolver().insert(Uri.parse("content://com.zaldetia.taskkiller.pro.provider/uncheck_list"), values);
		TaskDataManager data = TaskDataManager.getInstance(app);
		assertEquals(Arrays.asList(NOTES), data.getUncheckedPackages());
		data.removeUncheckedPackage(NOTES);
		assertFalse(data.isUnchecked(NOTES));
		data.addIgnoredPackage(MAIL);
		assertEquals(Arrays.asList(MAIL), data.getIgnoredPackages());

		// Two saves free 3000 and 500, for a total of 3500. NOTES is in both saves, with memory
		// 1000 and then 3000, so its kill count is 2 and its average is (1000 + 3000) / 2 = 2000.
		KillStatistics.saveKillRecords(app, new ArrayList<AppEntry>(Arrays.asList(entry(NOTES, 1000), entry(MAIL, 2000))), 3000,
				KillReason.REASON_CONTENT_USR_CLICK);
		KillStatistics.saveKillRecords(app, new ArrayList<AppEntry>(Arrays.asList(entry(NOTES, 3000))), 500,
				KillReason.REASON_CONTENT_MEM_LIMIT);
		assertEquals(3500, KillStatistics.getTotalKilledMemory(app));
		AppStatistic notes = data.getAppStatisticsByPackage(NOTES);
		assertEquals(2, notes.getKillCount());
		assertEquals(2000, notes.getAvgMemoryUsed());
		// Records are kept per package: NOTES and MAIL give 2, and deleting MAIL leaves 1.
		assertEquals(2, KillStatistics.getAllRecords(app).size());
		// Two saves on the first day give the Low label, and that day counts as day 1, not 0.
		assertEquals("Low", KillStatistics.getKillFrequencyLabel(app).toString());
		assertEquals(1, KillStatistics.getDaysSinceStart(app));
		KillStatistics.deleteRecord(app, MAIL);
		assertEquals(1, KillStatistics.getAllRecords(app).size());
	}

	@Test
	public void eachSecurityLevelHasItsFilter() throws Exception {
		runNotes();
		runProcess(SYNC, 10077);
		runProcess(ORPHAN, 10080);
		// service processes: named after the package that the process runs
		List<String> service = filtered(0);
		assertEquals(2, service.stream().filter(NOTES::equals).count());
		assertTrue(service.contains(ORPHAN));
		// user apps: only processes of launchable apps
		assertEquals(Arrays.asList(NOTES), filtered(1));
		// single package: only processes named like their one package
		assertEquals(Arrays.asList(NOTES), filtered(2));
	}

	@Test
	public void ignoredProcessesAreDroppedAndUncheckedAppsKeptUnchecked() throws Exception {
		runNotes();
		runProcess(ORPHAN, 10080);
		TaskDataManager.getInstance(app).addIgnoredPackage(ORPHAN);
		TaskDataManager.getInstance(app).addUncheckedPackage(NOTES);
		List<AppEntry> entries = new ArrayList<AppEntry>();
		// ORPHAN is ignored and is dropped; NOTES is unchecked but is still listed.
		assertEquals(Arrays.asList(NOTES), filtered(StrategyType.MEMORY_STRATEGY, 0, entries));
		// An unchecked app shows up as an entry whose isVisible flag is false.
		assertFalse(entries.get(0).isVisible());
	}

	@Test
	public void protectedAndExcludedNamesAreNotKillCandidates() {
		// Protected names are matched case-sensitively: the mixed-case spelling of acore is not
		// protected.
		assertTrue(ProcessFilter.isProtectedProcess("SYSTEM"));
		assertTrue(ProcessFilter.isProtectedProcess("com.android.Bluetooth"));
		assertTrue(ProcessFilter.isProtectedProcess("android.process.acore"));
		assertFalse(ProcessFilter.isProtectedProcess("Android.Process.Acore"));
		assertFalse(ProcessFilter.isProtectedProcess(NOTES));
		AppSettings.getInstance(app).setSecurityLevel(1);
		ProcessFilter userApps = StrategyFactory.getStrategy(app, StrategyType.MEMORY_STRATEGY);
		// The user-apps filter rejects these names whatever their case, unlike isProtectedProcess.
		assertFalse(userApps.accepts("com.android.inputmethod.latin"));
		assertFalse(userApps.accepts("COM.ANDROID.EMAIL"));
		assertTrue(userApps.accepts(NOTES));
	}

	@Test
	public void cpuStrategyChoosesTheBusiestAppsButThisOne() throws Exception {
		int notes = runNotes();
		install(MAIL, "Mail");
		int mail = runProcess(MAIL, 10079);
		int self = runProcess(app.getPackageName(), 10078);
		// Each row gives pid, CPU share, state, threads, VSS, RSS, policy, user and name. This app
		// at 50% and root's init are left out, and the rest are ordered by CPU: MAIL at 30% comes
		// before NOTES at 10%.
		topRows(self + " 50% S 1 1000K 500K fg u0_a78 " + app.getPackageName(),
				notes + " 10% S 1 1000K 500K bg u0_a77 " + NOTES,
				mail + " 30% S 1 1000K 500K bg u0_a79 " + MAIL,
				"1 1.5% S 1 1000K 500K fg root init");
		assertEquals(Arrays.asList(MAIL, NOTES), filtered(StrategyType.CPU_STRATEGY, 1, new ArrayList<AppEntry>()));
		// A process at 0% CPU is not a candidate, so NOTES drops out.
		topRows(mail + " 30% S 1 1000K 500K bg u0_a79 " + MAIL, notes + " 0% S 1 1000K 500K bg u0_a77 " + NOTES);
		assertEquals(Arrays.asList(MAIL), filtered(StrategyType.CPU_STRATEGY, 1, new ArrayList<AppEntry>()));
	}

	@Test
	public void installedPackageIsFoundAndAMissingOneIsNot() throws Exception {
		install(NOTES, "Notes");
		assertTrue(AppUtils.isPackageInstalled(app.getPackageManager(), NOTES));
		assertFalse(AppUtils.isPackageInstalled(app.getPackageManager(), ORPHAN));
	}

	@Test
	public void sizesAreFormattedInBinaryUnits() {
		// 500 stays in bytes, but 950 is already shown in kilobytes: 950/1024 ≈ 0.928, which
		// rounds to 0.93KB; 1536/1024 gives 1.50KB.
		assertEquals("500B", FileSizeFormatter.formatSize(500));
		assertEquals("0.93KB", FileSizeFormatter.formatSize(950));
		assertEquals("1.50KB", FileSizeFormatter.formatSize(1536));
		assertEquals("10.00MB", FileSizeFormatter.formatSize(10L * 1024 * 1024));
		// formatSizePrecise leaves off the decimals for a whole 10MB; a null size gives 0.00B.
		assertEquals("10MB", FileSizeFormatter.formatSizePrecise(10L * 1024 * 1024));
		assertEquals("0.00B", FileSizeFormatter.formatSize((Long) null));
	}

	@Test
	public void upperLimitStaysWithinZeroToHundred() {
		AppSettings settings = AppSettings.getInstance(app);
		// 80 is the default. Both 101 and -1 are rejected and leave it at 80, while 100 itself is
		// accepted.
		assertEquals(80, settings.getAutoKillUpperLimit());
		settings.setAutoKillUpperLimit(101);
		settings.setAutoKillUpperLimit(-1);
		assertEquals(80, settings.getAutoKillUpperLimit());
		settings.setAutoKillUpperLimit(100);
		assertEquals(100, settings.getAutoKillUpperLimit());
	}
}
