/*
 * Copies APK files into a folder on the SD card and builds the list of apps that can be copied.
 * The constructor resolves and creates the folder once and stores its path in backupDir. Every
 * copy method checks that field first, and when no SD-card path is available it stays null and
 * nothing is copied. getAppItems merges APK archives found on storage with installed non-system
 * packages. exportApks copies the source path each item carries, and copyFile does the byte
 * transfer for both copy methods.
 */
package com.talmetec;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zaldetia.taskkiller.pro.model.AppItem;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ApkBackup {
	private static final String APK_SUFFIX = ".apk";

	private static final String TAG = ApkBackup.class.getSimpleName();

	public static final String BASE_DIR_NAME = "SpeedBoost";
	public static final String BACKUP_DIR_NAME = BASE_DIR_NAME + "/" + "Backup";

	private PackageManager packageManager;


	/**
	 * Null when AppUtils.getSdcardPath gives no path; set once by createBackupDir.
	 */
	private String backupDir = null;

	public ApkBackup(PackageManager pm) {
		this.packageManager = pm;
		createBackupDir();
	}

	/**
	 * Joins the SD-card root and a relative path, e.g. root /sdcard and SpeedBoost/Backup give
	 * /sdcard/SpeedBoost/Backup; returns null if there is no root.
	 */
	private String toSdcardPath(String file) {
		String sdPath = AppUtils.getSdcardPath();
		if (sdPath == null) {
			return null;
		}
		return sdPath + File.separator + file;
	}

	/**
	 * Returns true only when the whole source was read and the output flushed. A null path returns
	 * false without opening anything, and any exception is printed and also gives false.
	 */
	private boolean copyFile(String src, String dst) {
		boolean success = false;
		if (src != null && dst != null) {
			// Both files are closed whether or not the copy finishes.
			try (FileInputStream fi = new FileInputStream(src);
					FileOutputStream fo = new FileOutputStream(dst)) {
				BufferedInputStream bi = new BufferedInputStream(fi);

				BufferedOutputStream bo = new BufferedOutputStream(fo);

				// Copies in 2048-byte chunks until read returns -1 at end of stream.
				byte[] bytes = new byte[2048];
				int length = 0;

				while ((length = bi.read(bytes)) != -1) {
					bo.write(bytes, 0, length);
				}
				bo.flush();

				success = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return success;
	}

	/**
	 * Names each copy after the app label only and keeps any file already there, unlike
	 * exportApks, which replaces it. Packages the manager doesn't know are printed and skipped.
	 */
	private void backupApps(List<String> packages) {
		if (backupDir != null) {
			int count = packages.size();
			for (int i = 0; i < count; i++) {
				String packageName = packages.get(i);
				try {
					PackageInfo pInfo = packageManager.getPackageInfo(
							packageName, 0);
					String appName = pInfo.applicationInfo.loadLabel(
							packageManager).toString();
					String dst = backupDir + File.separator + appName
							+ APK_SUFFIX;
					File file = new File(dst);
					if (!file.exists()) {
						copyFile(pInfo.applicationInfo.sourceDir, dst);
					}
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void createBackupDir() {
		backupDir = toSdcardPath(BASE_DIR_NAME);
		if (backupDir != null) {
			File file = new File(backupDir);
			// backupDir moves to the Backup subfolder only when the base folder exists or was just
			// made; otherwise it keeps the base path. The subfolder's mkdir result is not checked.
			if (file.exists() || file.mkdir()) {
				backupDir = toSdcardPath(BACKUP_DIR_NAME);
				file = new File(backupDir);
				if (!file.exists()) {
					file.mkdir();
				}
			}
		}
	}

	/**
	 * Returns the number copied, or -1. Names follow "<name> <summary>.apk", for example "Notes
	 * 1.2.apk". An existing file is deleted first, so the copy replaces it.
	 */
	public int exportApks(List<AppItem> packages) {
		int count = -1;
		if (backupDir == null) {
		} else {
			count = 0;
			int len = packages.size();
			File file;
			for (int i = 0; i < len; i++) {
				AppItem item = packages.get(i);
				String name = item.getAppName();
				// The item key is used as the source APK path; items without one are skipped and
				// not counted.
				String srcPath = item.getKey();
				String apkVersion = item.getSummary();
				if (srcPath != null) {
					String destPath;
					if (apkVersion != null) {
						destPath = backupDir + File.separator + name + " "
								+ apkVersion + APK_SUFFIX;
					} else {
						destPath = backupDir + File.separator + name
								+ APK_SUFFIX;
					}
					file = new File(destPath);
					if (file.exists()) {
						file.delete();
					}

					if (copyFile(srcPath, destPath)) {
						count++;
					}
				}
			}

			file = new File(backupDir);
			// The listing counts every entry in the folder, including files from earlier backups,
			// so it can exceed count.
			String[] names = file.list();
			len = names == null ? -1 : names.length;
			// A folder that can't be listed, or lists fewer entries than the copies counted, means
			// some copies did not land, so report -1.
			if (len < count) {
				count = -1;
			}
		}
		return count;
	}

	public String getBackupDir() {
		return backupDir;
	}

	/**
	 * The result holds archives of uninstalled packages first, then the installed non-system
	 * packages; any entry for which buildAppItem returns null is dropped.
	 */
	public List<AppItem> getAppItems() {
		List<PackageInfo> installed = AppUtils
				.getNonSystemPackages(packageManager);
		List<String> paths = AppUtils.findApkPaths();

		List<String> installedPackageNames = new ArrayList<String>();
		for (PackageInfo pi : installed) {
			installedPackageNames.add(pi.applicationInfo.packageName);
		}

		List<AppItem> appItems = new ArrayList<AppItem>();
		for (int i = 0; i < paths.size(); i++) {
			String path = paths.get(i);

			// getPackageArchiveInfo gives null for a file it cannot parse, and such a file is
			// skipped here.
			PackageInfo pinfo = packageManager.getPackageArchiveInfo(path, 0);
			if (pinfo != null && pinfo.applicationInfo != null) {
				if (installedPackageNames
						.contains(pinfo.applicationInfo.packageName)) {
					// 包名已安装则跳过，已安装的应用在下面统一添加
				} else {

					AppItem appItem = AppUtils.buildAppItem(pinfo,
							packageManager);
					if (appItem != null) {
						appItems.add(appItem);
					}
				}
			}
		}

		for (PackageInfo pinfo : installed) {
			AppItem appItem = AppUtils.buildAppItem(pinfo, packageManager);
			if (appItem != null) {
				appItems.add(appItem);
			}
		}

		return appItems;
	}
}
