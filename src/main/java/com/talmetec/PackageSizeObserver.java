package com.talmetec;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

import java.util.concurrent.CountDownLatch;

/**
 * Stores code and data sizes in AppUtils statics whether or not succeeded is set, then releases
 * done. cacheSize only gates logging.
 */
final class PackageSizeObserver extends IPackageStatsObserver.Stub {
    final CountDownLatch done = new CountDownLatch(1);

    @Override
    public void onGetStatsCompleted(PackageStats packageStats, boolean succeeded) {
        // Cache sizes
        AppUtils.cachedCodeSize = packageStats.codeSize;
        AppUtils.cachedDataSize = packageStats.dataSize;
        done.countDown();

        if (packageStats.cacheSize > 0) {
            Logger.log("getPackageSizeInfo", "packageName=" + packageStats.packageName);
            Logger.log("getPackageSizeInfo", "codeSize=" + packageStats.codeSize);
        }
    }
}
