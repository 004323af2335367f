/*
 * Reads facts about packages from the PackageManager: app labels, whether a package is installed,
 * and this app's channel, debuggable flag and version. Lookups that fail return a fallback such as
 * null, false, -1 or the empty string. getChannel also stores what it reads through AppSettings.
 */
package com.talmetec;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.zaldetia.taskkiller.pro.core2.AppSettings;

public class PackageUtils {
	
	public static final String CHANNEL_META_KEY = "aschannel";
	
	/**
	 * Returns the label of the package, or null when it is not installed.
	 */
	public static String getAppName(Context context, String packageName) {
		String name = null;
		final PackageManager pm = context.getPackageManager();
		try {
			final ApplicationInfo ai = pm.getApplicationInfo(packageName,
					PackageManager.GET_META_DATA);
			name = pm.getApplicationLabel(ai).toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return name;
	}

	/**
	 * Delegates to isPackageInstalled with a fixed package name.
	 */
	public static boolean isAlipayInstalled(Context context) {
		return isPackageInstalled(context, "com.eg.android.AlipayGphone");
	}

	public static boolean isWeChatInstalled(Context context) {
		return isPackageInstalled(context, "com.tencent.mm");
	}

	/**
	 * Returns false for a null context or an empty name. The flag also matches packages removed
	 * with their data kept, so those count as installed.
	 */
	public static boolean isPackageInstalled(Context context,
			String packageName) {
		boolean installed = false;
		if ((context != null) && (!TextUtils.isEmpty(packageName))) {
			try {
				context.getPackageManager().getApplicationInfo(packageName,
						PackageManager.GET_UNINSTALLED_PACKAGES);
				installed = true;
			} catch (PackageManager.NameNotFoundException e) {
				installed = false;
			}
		}
		return installed;
	}

	/**
	 * 获取渠道名：先读取已保存的配置，为空时从 meta-data 读取并保存
	 */
	public static String getChannel(Context context) {

		if (context == null) {
			return null;
		}

		String channel = AppSettings.getInstance(context).getChannelConfig(
				context);
		if (!TextUtils.isEmpty(channel)) {
			return channel;
		}

		// Starts from the saved value, null or empty here. That value is returned unchanged if the
		// meta-data lookup throws, e.g. when the manifest has no meta-data bundle.
		String strChannel = channel;
		PackageManager pm = context.getPackageManager();
		String strPackageName = context.getPackageName();
		try {
			ApplicationInfo appInfo = pm.getApplicationInfo(strPackageName,
					android.content.pm.PackageManager.GET_META_DATA);
			strChannel = appInfo.metaData.getString(CHANNEL_META_KEY);

			// The value is saved even when getString returns null because the key is absent.
			AppSettings.getInstance(context).setChannelConfig(context,
					strChannel);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return strChannel;
	}

	public static boolean isDebuggable(Context ctx) {
		boolean debuggable = false;
		String packageName = ctx.getPackageName();

		try {
			PackageInfo pkginfo = ctx.getPackageManager().getPackageInfo(
					packageName, PackageManager.GET_ACTIVITIES);

			if (pkginfo != null) {

				ApplicationInfo appinfo = pkginfo.applicationInfo;
				// Any exception during the lookup leaves the result false.
				if ((appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
					debuggable = true;
				}
			}

		} catch (Exception e) {

		}

		return debuggable;
	}

	public static int getVersionCode(Context context) {
		// -1 marks a failed lookup, since the catch blocks leave it unchanged.
		int versionCode = -1;
		PackageManager pm = context.getPackageManager();
		String packageName = context.getPackageName();
		
		try {
			PackageInfo pi = pm.getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		} catch (RuntimeException e) {
		}
		
		return versionCode;
	}

	/**
	 * 获取应用程序版本名称信息
	 * 
	 * @return 当前应用的版本名称
	 */
	public static String getVersionName(Context context)
	  {
	    // Stays the empty string only if the lookup fails; on success it becomes pi.versionName,
	    // which may be null.
	    String versionName = new String("");
	    PackageManager pm  = context.getPackageManager();
	    String packageName = context.getPackageName();
	    try
	    {
	      PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
	      versionName = pi.versionName;
	    }
	    catch (PackageManager.NameNotFoundException nameNotFoundException)
	    {
	      
	    }
	    catch (RuntimeException runTimeException)
	    {

	    }
	    
	    return versionName;
	  }

}
