/*
 * Static helpers over the PackageManager and external storage that list apps and describe them as
 * AppItem objects. Installed packages are filtered down to user apps by getNonSystemPackages, and
 * buildAppItem turns each one into an item. buildAppItem sizes an item from its APK file, or from
 * getPackageSizes when no source path is known. findApkPaths finds APK files on external storage,
 * and parseApkFile reads each one, loading the label and icon from the file itself.
 * getPackageSizes and PackageSizeObserver share two static fields, so size queries are serialized
 * by the class lock.
 */
package com.talmetec;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.zaldetia.taskkiller.pro.model.AppItem;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App相关工具类
 */

public class AppUtils {

    private final static String TAG = AppUtils.class.getSimpleName();

    /**
     * Keys of the map that getPackageSizes returns; that method fills only CODE_SIZE and
     * DATA_SIZE.
     */
    public static final String CACHE_SIZE = "cache_size";
    public static final String CODE_SIZE = "code_size";
    public static final String DATA_SIZE = "data_size";

    // 由 PackageSizeObserver 回调写入的最近一次包大小
    static Long cachedCodeSize = null;
    static Long cachedDataSize = null;

    /**
     * 忽略所有的系统安装的应用，保留用户安装的应用。系统预装的就不要管了。留下用户安装的
     */
    public static List getNonSystemPackages(PackageManager pm) {
        // The list is filtered in place by removing entries, and that same list object is
        // returned.
        List packages = pm.getInstalledPackages(0);

        Logger.log(TAG, "ignoreSystemInstalledApps size = " + packages.size());

        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = (PackageInfo) packages.get(i);
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;

            // Entries with no application info are skipped by the checks below, so they stay in
            // the result.
            if (applicationInfo == null) {
                continue;
            }

            // A system app that has received an update counts as system here, so it is removed
            // along with plain system apps.
            boolean isUpdatedSystem = ((applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);

            if (isUpdatedSystem) {
                packages.remove(i);
                // Stepping i back after a removal makes the next pass look at the entry that
                // shifted into slot i. For [system A, user B], removing A at 0 sets i to -1, and
                // the next pass checks B at 0.
                i--;
            } else {

                if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    packages.remove(i);
                    i--;
                    continue;
                }
            }
        }

        Logger.log(TAG, "ignoreSystemInstalledApps size = " + packages.size());

        return packages;
    }

    /**
     * 获取所有带启动器入口的应用的 PackageInfo（每个包名一次），example：微信，QQ，短信，电话，闹钟
     */
    public static List getLauncherPackages(PackageManager pm) {
        List packages = new ArrayList();

        Intent mainIntent = new Intent();
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        mainIntent.setAction(Intent.ACTION_MAIN);

        // A MAIN plus LAUNCHER query returns every launchable activity, so a package with two
        // launcher entries shows up twice; distinctPackages keeps only the first.
        List<ResolveInfo> apps = pm.queryIntentActivities(mainIntent, 0);
        List distinctPackages = new ArrayList();

        for (ResolveInfo info : apps) {
            String packageName = info.activityInfo.packageName;

            if (!distinctPackages.contains(packageName)) {
                distinctPackages.add(packageName);

                PackageInfo packageInfo = null;

                // A package whose lookup fails is logged and left out. It stays in
                // distinctPackages, so later activities of the same package do not retry it.
                try {
                    packageInfo = pm.getPackageInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                if (packageInfo != null) {
                    packages.add(packageInfo);
                }
            }
        }

        return packages;
    }

    /**
     * 检查程序是否安装
     * 根据包名，从所有的应用包名找比对；找到该包名时返回 true，未找到或包名为 null 时返回 false
     */
    public static boolean isPackageInstalled(PackageManager pm, String packageName) {
        boolean installed = false;

        if (packageName != null) {
            // Scans every installed package on each call, stopping at the first exact name match.
            for (PackageInfo info : pm.getInstalledPackages(0)) {
                if (packageName.equals(info.packageName)) {
                    installed = true;

                    break;
                }
            }
        }

        return installed;
    }

    // ------------------------------解析导入的 app------------------------------//

    public static String getSdcardPath() {
        String sdcardPath = null;

        // The result is null unless storage is mounted and its root directory is readable.
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());// 判断sd卡是否存在

        if (sdCardExist && Environment.getExternalStorageDirectory().canRead()) {
            sdcardPath = Environment.getExternalStorageDirectory().getPath();// 获取根目录
        } else {
            Logger.log(TAG, "Sdcard is not avaliable.");
        }

        return sdcardPath;
    }

    private static boolean isApkFile(String fileName) {
        boolean result = false;

        if (fileName != null) {
            // Only the text after the last dot is compared, ignoring case. "app.APK" splits into
            // ["app", "APK"] and matches. "apk" alone gives a single part and does not match,
            // while ".apk" gives ["", "apk"] and does.
            String[] endNameSplit = fileName.split("\\.");

            if (endNameSplit.length > 1) {
                String endName = endNameSplit[endNameSplit.length - 1];

                if (endName.toLowerCase().equals("apk")) {
                    result = true;
                }
            }
        }

        return result;
    }

    public static List findApkPaths() {
        List apkList = new ArrayList();

        String path = AppUtils.getSdcardPath();

        Logger.log(TAG, "findAllPackageInPhone path = " + path);

        List<String> tempList = new ArrayList<String>();

        if (path != null) {
            tempList.add(path);

            // tempList works as a FIFO queue: the head is taken and subdirectories go on the tail,
            // so the tree is walked breadth first from the storage root.
            while (tempList.size() != 0) {
                String tempPath = tempList.get(0);

                tempList.remove(0);

                if ((new File(tempPath) != null) && new File(tempPath)
                        .isDirectory()) { // 如果该文件或文件夹不为空、且为路径
                    // listFiles returns null for a directory it cannot list, and such a directory
                    // is skipped.
                    File[] files = new File(tempPath).listFiles();// 获取该文件下的文件列表

                    if (files != null) { // 列出来的时候确保文件存在

                        for (int i = 0; i < files.length; i++) {
                            File fileOrDirectory = files[i];

                            if (fileOrDirectory != null) {
                                String newPath = fileOrDirectory.getAbsolutePath();

                                if (fileOrDirectory.isDirectory()) { // 如果是文件夹，将文件夹添加tempList尾部

                                    // Only regular files with an apk extension are collected,
                                    // stored as absolute paths.
                                    tempList.add(newPath);
                                } else if (fileOrDirectory.isFile() && isApkFile(fileOrDirectory.getName())) {
                                    // 如果是文件，判断是否是apk文件，是apk文件添加到应用列表中

                                    apkList.add(newPath);
                                }
                            }
                        }
                    }
                }
            }

            Logger.log(TAG, "size = " + apkList.size());
        } else {
            Logger.log(TAG, "path is null, or can not read.");
        }

        return apkList;
    }

    public static AppItem parseApkFile(Context context, String apkPath) {
        AppItem appInfo = null;

        System.out.println(apkPath);

        File file = new File(apkPath);

        if (!file.exists()) {
            appInfo = null;
        } else {

            try {
                // The platform parser class, its methods and its fields are all found by name at
                // run time. Any lookup or call that fails throws into the catch below, and the
                // method returns null.
                Class<?> pkgParserCls = Class.forName("android.content.pm.PackageParser");

                Constructor<?> constructor = pkgParserCls.getConstructor(String.class);

                // 这个是与显示有关的, 里面涉及到一些像素显示等等，
                DisplayMetrics displayMetrics = new DisplayMetrics();

                displayMetrics.setToDefaults();

                Object packageParser = constructor.newInstance(apkPath);

                Method pkgParser_parsePackageMtd = pkgParserCls.getDeclaredMethod("parsePackage", File.class, String.class,
                        DisplayMetrics.class, int.class);

                // Parses with flags 0 and default display metrics. A null package means the file
                // could not be parsed, and null is returned.
                Object pkg = pkgParser_parsePackageMtd.invoke(packageParser, new File(apkPath), apkPath, displayMetrics, 0);

                if (pkg == null) {
                    return null;
                }

                // 获取 app 信息
                Field appInfoFld = pkg.getClass().getDeclaredField("applicationInfo");

                if (appInfoFld.get(pkg) == null) {
                    return null;
                }

                ApplicationInfo info = (ApplicationInfo) appInfoFld.get(pkg);

                // 加载 apk 的资源
                Class<?> assetMagCls = Class.forName("android.content.res.AssetManager");

                Object assetMag = assetMagCls.newInstance();

                Method assetMag_addAssetPathMtd = assetMagCls.getDeclaredMethod("addAssetPath", String.class);

                assetMag_addAssetPathMtd.invoke(assetMag, apkPath);

                Class<Resources> resCls = Resources.class;

                // The Resources constructor is chosen by the runtime classes of the arguments, and
                // it gets this context's display metrics and configuration. Icon density and label
                // language therefore follow the current device settings.
                Constructor<Resources> resCon = resCls.getConstructor(assetMag.getClass(), context.getResources().getDisplayMetrics()
                        .getClass(), context.getResources().getConfiguration().getClass());

                Resources res = resCon.newInstance(assetMag, context.getResources().getDisplayMetrics(), context
                        .getResources().getConfiguration());

                appInfo = new AppItem();

                if (info != null) {

                    if (info.icon != 0) {
                        Drawable icon = res.getDrawable(info.icon);

                        appInfo.setIcon(icon);
                    }

                    // With no label resource, the file name without its last extension is used:
                    // "game.v2.apk" becomes "game.v2".
                    if (info.labelRes != 0) {
                        String appname = (String) res.getText(info.labelRes);

                        appInfo.setAppName(appname);
                    } else {
                        String appName = file.getName();

                        appName = appName.substring(0, appName.lastIndexOf("."));

                        appInfo.setAppName(appName);
                    }

                    appInfo.setPackageName(info.packageName);

                    // 得到 PackageInfo
                    PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);

                    if (packageInfo != null) {
                        appInfo.setSummary(packageInfo.versionName);
                    }

                    appInfo.setDetail(FileSizeFormatter.formatSize(file.length()));

                    // The key is the APK path on storage, just as buildAppItem uses the installed
                    // sourceDir as its key.
                    appInfo.setKey(apkPath);
                } else {
                    appInfo = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                appInfo = null;
            }
        }

        return appInfo;
    }

    public static AppItem buildAppItem(PackageInfo packageInfo, PackageManager pm) {
        AppItem appItem = null;

        if (packageInfo != null) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;

            if (applicationInfo != null) {
                appItem = new AppItem();

                appItem.setIcon(applicationInfo.loadIcon(pm));
                appItem.setAppName(applicationInfo.loadLabel(pm).toString());
                appItem.setPackageName(applicationInfo.packageName);
                appItem.setSummary(packageInfo.versionName);

                // sourceDir is the path of the installed APK, so when it is present the size shown
                // is that file's length.
                String key = applicationInfo.sourceDir;

                appItem.setKey(key);

                if (key != null && key.length() > 0) {
                    long length = 0;

                    File file = new File(key);

                    if (file != null) {
                        length = file.length();
                    }

                    appItem.setDetail(FileSizeFormatter.formatSize(length));
                } else {
                    // Without a source path, this falls back to the blocking size query. Code size
                    // goes to detail and data size to notes, and map values that are null are
                    // passed on as they are.
                    Map map = getPackageSizes(pm, applicationInfo.packageName);

                    appItem.setDetail(FileSizeFormatter.formatSize((Long) map.get(CODE_SIZE)));
                    appItem.setNotes(FileSizeFormatter.formatSize((Long) map.get(DATA_SIZE)));
                }
            }
        }

        return appItem;
    }

    /**
     * 过滤掉系统安装的应用
     *
     * @return packages
     */
    public static List getInstalledAppItems(PackageManager pm) {
        List appItems = new ArrayList();
        List<PackageInfo> packages = getNonSystemPackages(pm);

        // A package whose applicationInfo is null makes buildAppItem return null, and that null is
        // still added.
        int size = packages.size();

        for (int i = 0; i < size; i++) {
            PackageInfo pkgInfo = packages.get(i);
            AppItem appItem = buildAppItem(pkgInfo, pm);

            appItems.add(appItem);
        }

        return appItems;
    }

    /**
     * 获取应用的代码大小和数据大小（等待本次回调写入的值）
     */
    public static synchronized Map getPackageSizes(PackageManager pm, String packageName) {
        // One call at a time waits for its own callback before the static fields are read. If the
        // call fails, no callback comes and the sizes stay null. Failures are only logged.
        Logger.log(TAG, "getPackageSizes=" + packageName);

        Map map = new HashMap();
        // Clearing both statics before the query means a call that gets no callback returns nulls
        // rather than the previous package's sizes.
        cachedCodeSize = null;
        cachedDataSize = null;

        try {
            // getPackageSizeInfo is looked up by name. Its observer callback writes the two
            // statics and then releases the latch.
            Method getPackageSizeInfo = pm.getClass().getMethod("getPackageSizeInfo", new Class[] {
                    String.class, IPackageStatsObserver.class
            });

            PackageSizeObserver observer = new PackageSizeObserver();

            getPackageSizeInfo.invoke(pm, new Object[] {
                    packageName, observer
            });
            // await has no timeout, so the calling thread blocks until the callback arrives.
            observer.done.await();
        } catch (java.lang.SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        map.put(CODE_SIZE, cachedCodeSize);
        map.put(DATA_SIZE, cachedDataSize);

        return map;
    }

    /**
     * 获取带启动器入口的应用：包名 -> 启动 Activity 类名
     */
    public static Map getLauncherActivityNames(PackageManager pm) {
        Intent mainIntent = new Intent();
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        mainIntent.setAction(Intent.ACTION_MAIN);

        List<ResolveInfo> apps = pm.queryIntentActivities(mainIntent, 0);
        List distinctPackages = new ArrayList();
        Map map = new HashMap();

        for (ResolveInfo info : apps) {
            String packageName = info.activityInfo.packageName;

            // Only the first launcher activity listed for each package is kept, in the order the
            // query returned them.
            if (!distinctPackages.contains(packageName)) {
                distinctPackages.add(packageName);
                map.put(packageName, info.activityInfo.name);
            }
        }

        return map;
    }

    /**
     * sdcard是否存在
     * 检测SD卡是不是可用的
     *
     * @return isMounted
     */
    public static boolean isSdcardMounted() {
        // Unlike getSdcardPath, this checks only the mounted state, not whether the root can be
        // read.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
