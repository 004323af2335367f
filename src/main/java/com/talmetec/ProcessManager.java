/*
 * Holds a weak reference to the activity and starts the load and kill tasks. Each call stores its
 * listener in a field that the task reads whenever it reports. Because there is one field per
 * kind, a later call replaces the listener that an earlier, still-running task reports to.
 * killTasksFiltered either keeps only the visible entries or drops this app's own package before
 * it starts the kill task.
 */
package com.talmetec;

import android.app.Activity;

import com.zaldetia.taskkiller.pro.model.AppEntry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProcessManager {

    /**
     * A weak reference lets the activity be collected while tasks still hold the manager;
     * getActivity returns null after that.
     */
    private WeakReference activityRef;
    public boolean loading = false;
    LoadListener loadListener;
    KillListener killListener;

    public ProcessManager(Activity activity) {
        activityRef = new WeakReference(activity);
    }

    public Activity getActivity() {
        Activity activity = null;

        if (activityRef != null) {
            activity = (Activity) activityRef.get();
        }

        return activity;
    }

    public void loadProcesses(LoadListener listener) {
        loadListener = listener;

        LoadProcessesTask task = new LoadProcessesTask(this);

        task.execute(new Void[0]);
    }

    public void sortByMemory(List taskList) {
        Collections.sort(taskList, new MemoryComparator());
    }

    public void killTasks(List taskList, KillListener listener) {
        killTasksFiltered(taskList, listener, false);
    }

    public void killTasksFiltered(List taskList,
            KillListener listener,
            boolean onlyKillVisibleTask) {
        // A null list starts nothing and leaves the stored listener unchanged.
        if (taskList != null) {
            killListener = listener;

            // The visible-only path does not remove this app's own package. If that package is
            // visible, KillProcessesTask skips killing it and finishes all activities instead.
            if (onlyKillVisibleTask) {
                List newTaskList = new ArrayList();
                int N = taskList.size();

                for (int i = 0; i < N; i++) {
                    AppEntry task = (AppEntry) taskList.get(i);

                    if (task.isVisible()) {
                        newTaskList.add(task);
                    }
                }

                KillProcessesTask task = new KillProcessesTask(this, newTaskList);

                task.execute(new Void[0]);
            } else {
                int N = taskList.size();
                Activity activity = getActivity();

                // Without a live activity, no task is started and the listener is never called.
                if (activity != null) {
                    List newTaskList = new ArrayList();
                    String selfPkgName = activity.getPackageName();

                    for (int i = 0; i < N; i++) {
                        AppEntry task = (AppEntry) taskList.get(i);

                        if (!selfPkgName.equals(task.getPackageName())) {
                            newTaskList.add(task);
                        }
                    }

                    KillProcessesTask task = new KillProcessesTask(this, newTaskList);

                    task.execute(new Void[0]);
                }
            }
        }
    }
}
