/*
 * Wraps Android system services behind one weakly held instance. Memory figures come from
 * ActivityManager and /proc/meminfo, per-process CPU comes from a single run of top, and the kill
 * methods pass package names to ActivityManager.restartPackage. Brightness, auto-sync, Wi-Fi,
 * Bluetooth and GPS are read or flipped through Settings, ContentResolver and the matching
 * managers. Two notifications with fixed ids show memory use and auto-kill results. Static helpers
 * cache the SDK level once and scale percent values by fixed weights, while instance methods use
 * the Context captured when the current instance was created.
 */
package com.zaldetia.taskkiller.pro.core2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.talmetec.FileSizeFormatter;
import com.talmetec.ToastUtils;
import com.zaldetia.taskkiller.pro.R;
import com.zaldetia.taskkiller.pro.database.TaskDataManager;
import com.zaldetia.taskkiller.pro.filter.ProcessFilter;
import com.zaldetia.taskkiller.pro.model.AppEntry;
import com.zaldetia.taskkiller.pro.model.ProcessUsage;
import com.zaldetia.taskkiller.pro.service.ManualKillService;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Tools to manage system's memory, brightness, notifications and toggle system functions like wifi, gps in and out of app.
 */
public class SystemOptimizer {
    /**
     * Weights applied by scaleLow, scaleMid and scaleHigh to the 0–10 value that percentToFloat
     * returns.
     */
    private final static float lowWeight = 0.4f;
    private final static float midWeight = 0.5f;
    private final static float highWeight = 0.6f;
    /**
     * percentToFloat maps 0–100 percent onto 0–unitScale, so 100 percent becomes 10.0.
     */
    private final static float unitScale = 10f;
    private static Integer cachedSdkVersion = null;
    /**
     * Weak holder of the singleton: once no strong reference remains, the next getInstance builds
     * a fresh instance with the Context passed at that time and an empty notificationManager
     * field.
     */
    private static WeakReference instanceRef;
    /**
     * Formats the clock time shown in the auto-kill notification title and ticker.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private final Context context;
    private final String tag = SystemOptimizer.class.getSimpleName();
    private NotificationManager notificationManager;
    /**
     * With fixed ids, a new notify replaces the earlier notification of the same kind, and the
     * cancel methods can remove it by id.
     */
    private final static int memoryNotificationId = 1010;
    private final static int autoKillNotificationId = 1020;

    private SystemOptimizer(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
    }

    /**
     * Example: scaleLow(50) is 5.0 × 0.4 = 2.0; scaleMid(50) gives 2.5 and scaleHigh(50) gives
     * 3.0.
     */
    public static float scaleLow(int value) {
        return percentToFloat(value) * lowWeight;
    }

    /**
     * Returns true if the device is running on Froyo (API 8) or later.
     */
    public static boolean supportsFroyo() {
        if (cachedSdkVersion == null) {
            cachedSdkVersion = Build.VERSION.SDK_INT;
        }
        return cachedSdkVersion >= Build.VERSION_CODES.FROYO;
    }

    /**
     * The int is promoted to float before the division, so 37 percent gives 3.7 rather than losing
     * the fraction.
     */
    public static float percentToFloat(int percent) {
        return (float) (percent * unitScale / 100.0);
    }

    public static float scaleMid(int value) {
        return percentToFloat(value) * midWeight;
    }

    /**
     * Returns true if the device is running on Gingerbread or later.
     *
     * @return boolean If the device is running on Gingerbread or later.
     */
    public static boolean supportsGingerbread() {
        if (cachedSdkVersion == null) {
            cachedSdkVersion = Build.VERSION.SDK_INT;
        }
        return cachedSdkVersion >= Build.VERSION_CODES.GINGERBREAD;
    }

    public static float scaleHigh(int value) {
        return percentToFloat(value) * highWeight;
    }

    /**
     * Synchronized, so two threads cannot both see an empty holder and each create an instance.
     * The Context from the first call is kept while that instance lives; Contexts passed later are
     * ignored until it is collected.
     */
    public static synchronized SystemOptimizer getInstance(Context context) {
        if (instanceRef == null || instanceRef.get() == null) {
            SystemOptimizer instance = new SystemOptimizer(context);
            instanceRef = new WeakReference(instance);
        }
        return (SystemOptimizer) instanceRef.get();
    }

    public static boolean supportsHoneycomb() {
        if (cachedSdkVersion == null) {
            cachedSdkVersion = Build.VERSION.SDK_INT;
        }
        return cachedSdkVersion >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean supportsEclair() {
        if (cachedSdkVersion == null) {
            cachedSdkVersion = Build.VERSION.SDK_INT;
        }
        return cachedSdkVersion >= Build.VERSION_CODES.ECLAIR;
    }

    /**
     * Returns true where the process list carries importance: below API 21, where it comes from
     * ActivityManager.
     */
    public static boolean isImportanceSupported() {
        if (cachedSdkVersion == null) {
            cachedSdkVersion = Build.VERSION.SDK_INT;
        }
        return cachedSdkVersion < Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Runs top once and returns ProcessUsage entries (pid, CPU percent) in output order. If the
     * run or the read fails, the list is empty; if a later parse step throws, it holds only the
     * entries added before the failure.
     */
    public static List listTopProcesses() {
        List<ProcessUsage> retList = new ArrayList<ProcessUsage>();
        Process process = null;

        try {

            // Asks top for at most 100 processes, one iteration and a one-second delay; the whole
            // output is read into memory before any parsing.
            process = Runtime.getRuntime().exec("top -m 100 -n 1 -d 1");
            InputStream is = process.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));

            StringBuilder result = new StringBuilder();
            String line;

            while ((line = reader.readLine()) != null) {
                result.append(line);
                result.append("\n");
            }

            reader.close();
            is.close();

            String resultStr = result.toString();

            if (!TextUtils.isEmpty(resultStr)) {
                String[] resultArr = resultStr.split("\n");
                if (null != resultArr) {
                    for (int i = 0; i < resultArr.length; i++) {
                        String elem = resultArr[i];
                        //清理掉多余的空字符
                        elem = elem.replaceAll("\\s{1,}", " ").trim();
                        String[] elemarr = elem.split(" ");
                        // Only rows that split into exactly nine fields are kept, so header and
                        // summary lines of other widths are dropped. A nine-field row starting
                        // "1234 12% ..." yields ProcessUsage(1234, 12).
                        if (elemarr.length == 9) {
                            String pid = elemarr[0];

                            //其值为百分数,需要去掉百分号
                            String cpuStr = elemarr[1].replace("%", "");
                            // Rows whose pid or CPU text is not all digits, such as column titles,
                            // are skipped.
                            if (!TextUtils.isEmpty(pid) && TextUtils.isDigitsOnly(pid)) {
                                if (TextUtils.isDigitsOnly(cpuStr) && TextUtils.isDigitsOnly(pid)) {
                                    ProcessUsage usage = new ProcessUsage(Integer.valueOf(pid), Integer.valueOf(cpuStr));
                                    retList.add(usage);
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Ends top and closes its streams, also when reading or parsing failed.
            if (process != null) {
                process.destroy();
            }
            System.gc();
        }
        return retList;
    }

    /**
     * Adds to TaskDataManager's ignored list the process name of each installed package that has
     * FLAG_SYSTEM and that AppEntry.isPersistent accepts, leaving out names that ProcessFilter
     * marks as protected. Names that are already ignored are not added again, so repeated calls
     * create no duplicates.
     */
    public static void saveSystemPackages(Context context) {
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> pkgInfos = manager.getInstalledPackages(12608);
        int size = pkgInfos.size();
        TaskDataManager dataManager = TaskDataManager.getInstance(context);
        for (int i = 0; i < size; i++) {
            PackageInfo pkgInfo = pkgInfos.get(i);
            // Packages without ApplicationInfo are skipped before the flag test.
            if (pkgInfo.applicationInfo != null &&
                    (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM)
                            == ApplicationInfo.FLAG_SYSTEM) {
                if (AppEntry.isPersistent(pkgInfo)) {
                    if (ProcessFilter.isProtectedProcess(pkgInfo.applicationInfo.processName)) {
                        continue;
                    }
                    String processName = pkgInfo.applicationInfo.processName;
                    if (!dataManager.isIgnored(processName)) {
                        dataManager.addIgnoredPackage(processName);
                    }
                }
            }
        }
    }

    /**
     * 切换自动同步状态
     */
    public void toggleMasterSync() {
        // Reads the current global state and writes its inverse.
        ContentResolver.setMasterSyncAutomatically(!isMasterSyncEnabled());
    }

    public boolean isAutoBrightness() {
        try {
            // Also returns false when the mode setting is missing.
            return Settings.System.getInt(
                    context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        } finally {
            System.gc();
        }
    }

    public void enableAutoBrightness() {
        ContentResolver resolver = context.getContentResolver();
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        // Notifies observers of the brightness URI rather than only the mode key, so listeners on
        // brightness refresh after a mode change.
        resolver.notifyChange(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), null);
    }

    public void disableAutoBrightness() {
        ContentResolver resolver = context.getContentResolver();
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        resolver.notifyChange(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), null);
    }

    /**
     * 返回亮度设置0～255
     */
    public int getBrightness() {
        try {
            // Returns the raw 0–255 value, or 0 when reading fails.
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            System.gc();
        }
    }

    /**
     * 返回亮度模式，1为自动亮度，0为手动亮度
     */
    public int getBrightnessMode() {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Settings.SettingNotFoundException e) {
            // A missing mode setting is reported as 1, the automatic value.
            return 1;
        } finally {
            System.gc();
        }
    }

    public void cancelAutoKillNotification() {
        ensureNotificationManager();
        notificationManager.cancel(autoKillNotificationId);
    }

    // 获取可用内存函数
    public long getAvailableMemory() {
        // availMem from ActivityManager.MemoryInfo, in bytes; this is the same query as
        // queryAvailableMemory.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem;
    }

    /**
     * Kills every entry's package regardless of importance and returns the entries in order. The
     * caller's list is emptied afterwards, so the returned list is the only place the entries
     * remain. Elements must be AppEntry, or the cast throws. The ActivityManager is looked up once
     * and reused for every entry.
     */
    public List killProcesses(List processList) {
        List killedList = new ArrayList();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int size = processList.size();
        AppEntry entry;
        for (int i = 0; i < size; i++) {
            entry = (AppEntry) processList.get(i);
            killPackage(entry.getPackageName(), manager);
            killedList.add(entry);
        }
        processList.clear();
        return killedList;
    }

    /**
     * Fetches the NotificationManager lazily; every notify and cancel path calls this first, so
     * the field is set before it is used.
     */
    private void ensureNotificationManager() {
        if (notificationManager == null)
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Shows an ongoing notification with a used-memory bar, unless AppSettings turns notifications
     * off; each call replaces the previous one because the id is fixed.
     */
    public void showMemoryNotification(int totalCount, int killedCount) {
        ensureNotificationManager();
        AppSettings settings = AppSettings.getInstance(context);
        if (!settings.isShowNotification()) {
            return;
        }
        // 显示notitification
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification);
        Notification notification = new Notification();
        notification.icon = R.drawable.noitification_mini_icon;
        notification.when = System.currentTimeMillis();
        notification.tickerText = "";
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.ledARGB = Color.BLUE;
        notification.contentView = views;
        long used = getUsedMemory();
        long total = getTotalMemory();
        int percent;
        // percent is used × 100 / total in integer math, so 1,500 MB used of 3,000 MB gives 50. A
        // total of 0, meaning /proc/meminfo could not be read, switches to a divisor other than
        // the zero total.
        if (total != 0)
            percent = (int) (used * 100 / total);
        else
            percent = (int) (used * 100 / (used + 80));
        views.setProgressBar(R.id.MemoryPercentProgressBar, 100, percent, false);
        views.setTextViewText(R.id.percent_text_view, context.getString(R.string.memory_used, percent + "%"));
        // 一键优化
        Intent clickIntent = new Intent(context, ManualKillService.class);
        // Request code 2000 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls;
        // tapping the optimize button starts ManualKillService.
        PendingIntent contentIntent = PendingIntent.getService(context, 2000, clickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.btn_optimize, contentIntent);

        try {
            notificationManager.notify(memoryNotificationId, notification);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.gc();
        }
    }

    /**
     * Posts an auto-cancelling notification with the run's time, the count and the formatted
     * memory, replacing any earlier result; exceptions from notify are swallowed. With notify set
     * to true, the same figures are also shown as a toast.
     */
    public void showAutoKillResult(int count, long memory, boolean notify) {
        ensureNotificationManager();
        // 显示notitification
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_auto_kill);
        Notification notification = new Notification();
        notification.icon = R.drawable.noitification_mini_icon;
        notification.when = System.currentTimeMillis();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.ledARGB = Color.BLUE;
        // Only hours and minutes are shown, so a run at 14:05 is titled with "14:05".
        String time = timeFormat.format(new Date(System.currentTimeMillis()));
        String title = context.getString(R.string.auto_kill_result_title, time);
        String memoryText = FileSizeFormatter.formatSize(memory);
        String result = context.getString(R.string.auto_kill_result_summary, count, memoryText);
        notification.tickerText = context.getString(R.string.auto_kill_ticker, time, count, memoryText);
        notification.contentView = views;
        views.setTextViewText(R.id.NotifyAutoKillTitleTextView, title);
        views.setTextViewText(R.id.AutoOptimizeResultTextView, result);
        try {
            notificationManager.notify(autoKillNotificationId, notification);
        } catch (Exception e) {
        } finally {
            System.gc();
        }
        if (notify) {
            ToastUtils.show(context,
                    context.getString(R.string.optimize_result, count, memoryText));
        }
    }

    /**
     * 设置当前activity窗口亮度
     *
     * @param activity
     * @param val      亮度值
     */
    public void setActivityBrightness(Activity activity, int val) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        // Maps the 0–255 system scale onto the window's 0–1 range: 128 gives about 0.502 and 255
        // gives 1.0. Only this activity's window changes, not the system setting.
        float scale = 1f / 255f;
        attr.screenBrightness = Float.valueOf(val) * scale;
        activity.getWindow().setAttributes(attr);
    }

    /**
     * 重启本应用程序
     */
    public void restartOwnPackage(ActivityManager manager) {
        //首先移除MemoryNotification
        cancelMemoryNotification();

        String packageName = context.getPackageName();
        // The package is restarted only below Froyo; from Froyo on, the call only removes the
        // memory notification.
        if (!supportsFroyo()) {
            manager.restartPackage(packageName);
        }
    }

    /**
     * Looks up the ActivityManager on each call; the loops use the two-argument form so the lookup
     * happens once.
     */
    public void killPackage(String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        killPackage(packageName, manager);
    }

    public void killPackage(String packageName, ActivityManager manager) {
        // Every kill path in this class ends here.
        manager.restartPackage(packageName);
    }

    /**
     * Skips this app and entries whose importance is foreground or visible. Skipped entries still
     * leave the caller's list, because the list is cleared at the end.
     */
    public List killBackgroundProcesses(List processList) {
        Context context = this.context;

        List killedList = new ArrayList();
        String myPackageName = context.getPackageName();
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        AppEntry entry;
        int size = processList.size();
        String packageName;
        for (int i = 0; i < size; i++) {
            entry = (AppEntry) processList.get(i);
            packageName = entry.getPackageName();
            // This app is never killed; importance is compared as stored in the AppEntry.
            if (!myPackageName.equals(packageName) && entry.getImportance() != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && entry.getImportance() != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                killPackage(packageName, manager);
                killedList.add(entry);
            }
        }
        processList.clear();
        return killedList;
    }

    public void noteAutoKillResult(int count, long memory, boolean notify) {
        ensureNotificationManager();
    }


    /**
     * Kills the package of each entry whose isVisible() returns true, except this app, and returns
     * those entries. It then empties the caller's list, including the entries it skipped.
     */
    public List killIdleProcesses(List processList) {
        Context context = this.context;

        List killedList = new ArrayList();
        String myPackageName = context.getPackageName();
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        AppEntry entry;
        int size = processList.size();
        String packageName;
        for (int i = 0; i < size; i++) {
            entry = (AppEntry) processList.get(i);
            if (!entry.isVisible()) {
                continue;
            }
            packageName = entry.getPackageName();
            if (!myPackageName.equals(packageName)) {
                killPackage(packageName, manager);
                killedList.add(entry);
            }
        }
        processList.clear();
        return killedList;
    }

    /**
     * Removes the notification posted by showMemoryNotification, matched by its fixed id.
     */
    public void cancelMemoryNotification() {
        ensureNotificationManager();
        notificationManager.cancel(memoryNotificationId);
    }

    /**
     * 设置亮度，0～255
     */
    public void setBrightness(int val) {
        // Writes the global brightness setting (0–255) and notifies observers of the same URI;
        // unlike setActivityBrightness, this changes the system-wide value.
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, val);
        resolver.notifyChange(uri, null);
    }

    /**
     * 重启本应用程序
     */
    public void restartSelf() {
        // Restarts only below Froyo; on later versions only the memory notification is cancelled.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        restartOwnPackage(manager);
    }

    /**
     * 设置屏幕模式
     *
     * @param mode 取值为{@link Settings.System#SCREEN_BRIGHTNESS_MODE_MANUAL}或{@link Settings.System#SCREEN_BRIGHTNESS_MODE_AUTOMATIC}
     */
    public void setBrightnessMode(int mode) {
        // Sends no notifyChange here, unlike enableAutoBrightness and disableAutoBrightness.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
    }

    /**
     * 可用内存格式化文本
     */
    public String getFormattedAvailableMemory() {
        return FileSizeFormatter.formatSize(queryAvailableMemory());
    }

    /**
     * Same query as getAvailableMemory: bytes available according to ActivityManager.
     */
    public long queryAvailableMemory() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem;
    }

    /**
     * 使用的内存单位为字节
     */
    public long getUsedMemory() {
        // Total is read from /proc/meminfo and available memory from ActivityManager, so the two
        // figures are taken at slightly different moments.
        return getTotalMemory() - getAvailableMemory();
    }

    public String getUsedMemoryText() {
        return FileSizeFormatter.formatSize(this.getUsedMemory());
    }

    /**
     * 手机内存单位字节
     */
    public long getTotalMemory() {
        // Reads bytes from the first line of /proc/meminfo, the MemTotal entry in kB. "MemTotal:
        // 2048000 kB" splits into "MemTotal:", "2048000" and "kB", giving 2048000 × 1024 =
        // 2,097,152,000. Returns 0 when the file cannot be read or the number field is not all
        // digits.
        long memory = 0;
        try {
            FileReader fr = new FileReader("/proc/meminfo");
            BufferedReader br = new BufferedReader(fr, 8192);
            String line = br.readLine();
            if (!TextUtils.isEmpty(line)) {
                String[] array = line.split("\\s+");
                if (TextUtils.isDigitsOnly(array[1])) {
                    memory = 1024 * Long.valueOf(array[1]);
                }
            }
            br.close();
            fr.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            System.gc();
        }
        return memory;
    }

    public String getTotalMemoryText() {
        return FileSizeFormatter.formatSize(this.getTotalMemory());
    }

    /**
     * 查询wifi是否打开
     */
    public boolean isWifiEnabled() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Returns false when the Wi-Fi service is unavailable.
        return wifiManager != null ? wifiManager.isWifiEnabled() : false;
    }

    /**
     * 切换wifi开关状态
     */
    public void toggleWifi() {
        // Reads the state and writes its inverse; nothing happens without a WifiManager.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            boolean enabled = wifiManager.isWifiEnabled();
            wifiManager.setWifiEnabled(!enabled);
        }
    }

    /**
     * 查询 BlueTooth状态，返回true或者false
     */
    public boolean isBluetoothEnabled() {
        try {
            // Returns false when the device has no adapter or the query throws.
            BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
            return bt != null ? bt.isEnabled() : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 打开蓝牙，异常只打印
     */
    public void enableBluetooth() {
        // BluetoothAdapter exists from API 5 (Eclair), so older devices skip the call.
        if (supportsEclair()) {
            try {
                BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
                if (bt != null) {
                    bt.enable();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭蓝牙，异常只打印
     */
    public void disableBluetooth() {
        if (supportsEclair()) {
            try {
                BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
                if (bt != null) {
                    bt.disable();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 切换bluetooth开关状态
     */

    public void toggleBluetooth() {
        // Toggles from the current state; a missing adapter reads as off, and enableBluetooth then
        // does nothing.
        boolean enabled = isBluetoothEnabled();
        if (enabled) {
            disableBluetooth();
        } else {
            enableBluetooth();
        }
    }

    public boolean isGpsEnabled() {
        String str = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        // The setting lists the allowed provider names; the result is true only if it contains
        // "gps", and false when the setting is unset.
        return str != null ? str.contains("gps") : false;
    }

    /**
     * 定位功能总是视为支持
     *
     * @return
     */
    public boolean isLocationSupported() {
        return true;
    }

    public void openLocationSettings() {
        try {
            Intent settings = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            // NEW_TASK is needed because the stored Context may not be an Activity; a missing
            // settings screen is caught and printed.
            settings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(settings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 向系统设置的电源控件发送广播
     */
    public void togglePowerWidget() {
        // Sends an explicit broadcast to the settings app's widget provider; a cancelled
        // PendingIntent is printed and ignored.
        Intent intent = new Intent();
        intent.setClassName("com.android.settings",
                "com.android.settings.widget.SettingsAppWidgetProvider");
        intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
        intent.setData(Uri.parse("custom:3"));
        try {
            PendingIntent.getBroadcast(context, 0, intent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询是否开启自动同步
     */
    public boolean isMasterSyncEnabled() {
        return ContentResolver.getMasterSyncAutomatically();
    }

    /**
     * 启用自动同步
     */
    public void enableMasterSync() {
        ContentResolver.setMasterSyncAutomatically(true);
    }

    /**
     * 禁用自动同步
     */
    public void disableMasterSync() {
        ContentResolver.setMasterSyncAutomatically(false);
    }

}
