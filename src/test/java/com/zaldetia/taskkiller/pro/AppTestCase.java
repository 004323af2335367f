package com.zaldetia.taskkiller.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;

import com.process.list.core.ProcessLister;
import com.process.list.core.model.ProcessEntry;
import com.talmetec.RateAppHelper;
import com.zaldetia.taskkiller.pro.activity.ActivityTracker;
import com.zaldetia.taskkiller.pro.activity.MainActivity;
import com.zaldetia.taskkiller.pro.core2.AppSettings;
import com.zaldetia.taskkiller.pro.core2.AutoKillScheduler;
import com.zaldetia.taskkiller.pro.core2.SystemOptimizer;
import com.zaldetia.taskkiller.pro.database.TaskDataManager;
import com.zaldetia.taskkiller.pro.filter.ServiceProcessFilter;
import com.zaldetia.taskkiller.pro.filter.SinglePackageFilter;
import com.zaldetia.taskkiller.pro.filter.TopProcessFilter;
import com.zaldetia.taskkiller.pro.filter.UserAppFilter;
import com.zaldetia.taskkiller.pro.model.AppEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as the manifest does, once per test, after clearing the singletons that the app
 * keeps in static fields (they would otherwise hold the previous test's context). Background tasks
 * run in place; results reach the main looper on {@link #idle()}.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTestCase {
	protected static final String NOTES = "com.example.notes";
	private static final File TOP_ROWS = new File("target/top-rows.txt");
	protected Application app;
	private final List<Process> processes = new ArrayList<Process>();

	@Before
	public void startApp() throws Exception {
		clear(AppSettings.class, "sInstance");
		clear(AutoKillScheduler.class, "instance");
		clear(SystemOptimizer.class, "instanceRef");
		clear(TaskDataManager.class, "instance");
		clear(RateAppHelper.class, "instance");
		clear(AppEntry.class, "launcherActivities");
		clear(ServiceProcessFilter.class, "instance");
		clear(UserAppFilter.class, "instance");
		clear(SinglePackageFilter.class, "instance");
		clear(TopProcessFilter.class, "instance");
		MainActivity.instance = null;
		ActivityTracker.activityRefs.clear();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void stopProcesses() {
		for (Process process : processes) {
			process.destroy();
		}
		TOP_ROWS.delete();
	}

	/** Rows that top prints next, as Android's top does: pid, CPU %, state, threads, VSS, RSS, policy, user, name. */
	protected static void topRows(String... rows) throws Exception {
		FileOutputStream out = new FileOutputStream(TOP_ROWS);
		out.write((String.join("\n", rows) + "\n").getBytes());
		out.close();
	}

	private static void clear(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}

	protected MainActivity startMain() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return activity;
	}

	/** The package that the app last asked the ActivityManager to kill. */
	protected String killedPackage() {
		return shadowOf((ActivityManager) app.getSystemService(ActivityManager.class)).getBackgroundPackage();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Installs a user app with a launcher activity, its APK and a version. */
	protected void install(String packageName, String label) throws Exception {
		ApplicationInfo appInfo = new ApplicationInfo();
		appInfo.packageName = packageName;
		appInfo.processName = packageName;
		appInfo.nonLocalizedLabel = label;
		File apk = new File(app.getCacheDir(), packageName + ".apk");
		FileOutputStream out = new FileOutputStream(apk);
		out.write(label.getBytes());
		out.close();
		appInfo.sourceDir = apk.getPath();
		PackageInfo packageInfo = new PackageInfo();
		packageInfo.packageName = packageName;
		packageInfo.versionName = "1.0";
		packageInfo.applicationInfo = appInfo;
		shadowOf(app.getPackageManager()).installPackage(packageInfo);
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = new ActivityInfo();
		launcher.activityInfo.packageName = packageName;
		launcher.activityInfo.processName = packageName;
		launcher.activityInfo.name = packageName + ".Main";
		launcher.activityInfo.applicationInfo = appInfo;
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
	}

	/** Installs Notes and stands up its process under an application uid, as a device runs it; returns its pid. */
	protected int runNotes() throws Exception {
		install(NOTES, "Notes");
		return runProcess(NOTES, 10077);
	}

	/** Stands up a process of that name and uid and returns its pid. */
	protected int runProcess(String name, int uid) throws Exception {
		Process process = new ProcessBuilder("setpriv", "--reuid=" + uid, "--regid=" + uid, "--clear-groups",
				"bash", "-c", "exec -a " + name + " sleep 30").start();
		processes.add(process);
		for (int i = 0; i < 100; i++) {
			for (ProcessEntry entry : ProcessLister.listRunningProcesses()) {
				if (name.equals(entry.processName)) {
					return (int) process.pid();
				}
			}
			Thread.sleep(20);
		}
		throw new AssertionError(name + " did not start");
	}

	/** The services that the scheduled alarms start. */
	protected List<String> alarmServices() {
		List<String> services = new ArrayList<String>();
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
			services.add(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		}
		return services;
	}

	/** Sets the memory that the ActivityManager reports as available. */
	protected void setAvailableMemory(long bytes) {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		info.availMem = bytes;
		shadowOf((ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE)).setMemoryInfo(info);
	}

	protected static void mountStorage(boolean mounted) {
		ShadowEnvironment.setExternalStorageState(mounted ? Environment.MEDIA_MOUNTED : Environment.MEDIA_REMOVED);
	}
}
