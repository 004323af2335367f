/*
 * Loads the installed app list on an AsyncTask thread: doInBackground hands off to
 * loadInstalledApps, and the result goes through onPostExecute to deliverResult. The context is
 * held weakly, so each step checks it and does nothing if it is gone. A BackupActivity host gets a
 * loading view before the work and the filtered list afterwards.
 */
package com.zaldetia.taskkiller.pro.activity;

import android.content.Context;
import android.os.AsyncTask;

import com.talmetec.AppUtils;
import com.zaldetia.taskkiller.pro.model.AppItem;

import java.lang.ref.WeakReference;
import java.util.List;

class AppListLoadTask extends AsyncTask {

    // weak reference to the hosting context
    WeakReference contextRef;

    public AppListLoadTask(Context context) {
        this.contextRef = new WeakReference(context);
    }

    /**
     * 去除自身包名
     */
    private void removeOwnPackage(List apps) {
        // Removes only the first item with this app's own package name and returns at once, so the
        // loop never reads past the shortened list.
        if (contextRef.get() != null) {
            Context context = (Context) contextRef.get();
            String packageName = context.getPackageName();
            int size = apps.size();
            for (int i = 0; i < size; i++) {
                if (packageName.equals(((AppItem) apps.get(i)).getPackageName())) {
                    apps.remove(i);
                    return;
                }
            }
        }
    }

    protected List loadInstalledApps(Void... params) {
        if (contextRef.get() == null) {
            // A null result is passed on; deliverResult skips filtering for it but still hands it
            // to the activity.
            return null;
        } else {
            Context context = (Context) contextRef.get();
            return AppUtils.getInstalledAppItems(context.getPackageManager());
        }
    }

    protected void deliverResult(List apps) {
        if (apps != null) {
            removeOwnPackage(apps);
        }

        Context context = (Context) this.contextRef.get();
        if (context != null) {
            if (context instanceof BackupActivity) {
                ((BackupActivity) context).updateApps(apps);
            }
        }
        super.onPostExecute(apps);
    }

    protected Object doInBackground(Object[] params) {
        return loadInstalledApps((Void[]) params);
    }

    protected void onPostExecute(Object result) {
        deliverResult((List) result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            if (context instanceof BackupActivity) {
                ((BackupActivity) context).showLoadingView();
            }
        }
    }
}
