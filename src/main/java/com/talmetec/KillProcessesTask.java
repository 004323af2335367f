/*
 * Kills a list of processes off the main thread and reports the result through the
 * ProcessManager's kill listener. onPreExecute records used memory and calls onKillStart. The
 * background step calls onKillPrepare on the worker thread and kills each package through
 * SystemOptimizer, publishing each entry so that onProgressUpdate passes it to onProcessKilled.
 * onPostExecute reads used memory again, saves kill records with the amount saved, and calls
 * onKillFinished. This app's own package is never killed; it instead marks that all activities be
 * finished at the end.
 */
package com.talmetec;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;

import com.zaldetia.taskkiller.pro.core.ApplicationCore;
import com.zaldetia.taskkiller.pro.core2.SystemOptimizer;
import com.zaldetia.taskkiller.pro.model.AppEntry;
import com.zaldetia.taskkiller.pro.model.KillReason;
import com.zaldetia.taskkiller.pro.core2.KillStatistics;

import java.util.List;

class KillProcessesTask extends AsyncTask {

    public KillProcessesTask(ProcessManager manager, List taskList) {
        super();
        this.manager = manager;
        processes = taskList;
    }

    /**
     * Returns null when the activity has been collected; otherwise it returns the processed
     * entries, cut short at the first failure.
     */
    private List killAllProcesses() {
        Activity activity = manager.getActivity();

        if (activity != null) {
            ActivityManager activityManager = (ActivityManager) activity.getSystemService(
                    Context.ACTIVITY_SERVICE);
            int size = processes.size();

            String selfPackageName = manager.getActivity().getPackageName();
            SystemOptimizer optimizer = SystemOptimizer.getInstance(activity);

            for (int i = 0; i < size; i++) {
                try {
                    AppEntry proc = (AppEntry) processes.get(i);
                    String packageName = proc.getPackageName();

                    // This app's own package is never killed here. It only sets needsRestart, so
                    // that finishKill closes all activities after reporting, and it stays in the
                    // returned list.
                    if (selfPackageName.equals(packageName)) {
                        needsRestart = true;
                    } else {
                        optimizer.killPackage(proc.getPackageName(), activityManager);
                        Logger.e("OptimizeTask", "killProcess :" + proc.getPackageName());
                        // Each published entry reaches onProgressUpdate on the main thread, one
                        // call per killed package.
                        publishProgress(new AppEntry[] {
                                proc
                        });
                    }
                } catch (Exception exception) {
                    Logger.e("OptimizeTask", "killProcess error:" + exception.toString(), exception);

                    // The first failure stops the loop, and only the entries before it are returned
                    // and recorded.
                    processes = processes.subList(0, i);
                    break;
                }
            }

            return processes;
        }

        return null;
    }

    protected List runInBackground(Void params[]) {
        manager.killListener.onKillPrepare();

        return killAllProcesses();
    }

    protected void finishKill(List taskList) {
        Activity activity = manager.getActivity();

        if (activity != null) {
            SystemOptimizer optimizer = SystemOptimizer.getInstance(activity);
            long endMem = optimizer.getUsedMemory();
            // Only a drop counts as saved. 900 before and 700 after gives 200, while 900 then 950
            // gives 0.
            long saved = Math.max(0, startMemory - endMem);

            // An empty list always records 0 saved, even if used memory dropped during the run.
            if (taskList.size() == 0) {
                saved = 0;
            }

            KillStatistics.saveKillRecords(
                    activity,
                    taskList,
                    saved,
                    KillReason.REASON_CONTENT_USR_CLICK);

            manager.killListener.onKillFinished(taskList, saved);

            // Activities are finished only after the records are saved and the listener has been
            // told.
            if (needsRestart) {
                ApplicationCore.finishAllActivities(activity);
            }
        }
    }

    protected void reportKilledProcess(AppEntry killed[]) {
        manager.killListener.onProcessKilled(killed[0]);
    }

    @Override
    protected Object doInBackground(Object params[]) {
        return runInBackground((java.lang.Void[]) params);
    }

    @Override
    protected void onPostExecute(Object obj) {
        finishKill((List) obj);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        manager.killListener.onKillStart();

        Activity activity = manager.getActivity();

        if (activity != null) {
            SystemOptimizer optimizer = SystemOptimizer.getInstance(activity);

            startMemory = optimizer.getUsedMemory();
        }
    }

    @Override
    protected void onProgressUpdate(Object values[]) {
        reportKilledProcess((AppEntry[]) values);
    }

    final ProcessManager manager;
    private List processes;
    /**
     * Stays 0 if the activity was gone in onPreExecute. Then saved is max(0, 0 - end), which is 0
     * for any positive reading.
     */
    private long startMemory;
    private boolean needsRestart;
}
