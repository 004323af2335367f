/*
 * Loads the filtered process list in the background and hands it to the ProcessManager's load
 * listener. onPreExecute calls onLoadStart, and the background step asks the memory strategy's
 * filter for processes. onPostExecute marks each entry visible unless its package is stored as
 * unchecked, and on the very first load it unchecks this app itself. It then sorts the list by
 * memory and calls onLoadResult, then onLoadEnd.
 */
package com.talmetec;

import android.app.Activity;
import android.os.AsyncTask;

import com.zaldetia.taskkiller.pro.core2.AppSettings;
import com.zaldetia.taskkiller.pro.core2.StrategyFactory;
import com.zaldetia.taskkiller.pro.core2.StrategyType;
import com.zaldetia.taskkiller.pro.database.TaskDataManager;
import com.zaldetia.taskkiller.pro.filter.ProcessFilter;
import com.zaldetia.taskkiller.pro.model.AppEntry;

import java.util.List;

class LoadProcessesTask extends AsyncTask {
    final ProcessManager manager;

    LoadProcessesTask(ProcessManager manager) {
        super();
        this.manager = manager;
    }

    /**
     * Runs its body only on the first load ever. It hides this app's entry and stores the package
     * as unchecked, so later loads hide it through the normal check. The first-load flag is
     * cleared even when the app is not in the list.
     */
    private void uncheckSelfOnFirstLoad(List taskList) {
        Activity activity = manager.getActivity();

        if (activity != null) {
            AppSettings settings = AppSettings.getInstance(activity);

            if (settings.isFirstLoadData()) {
                String selfPkgName = manager.getActivity().getPackageName();
                int N = taskList.size();

                for (int i = 0; i < N; i++) {
                    AppEntry task = (AppEntry) taskList.get(i);

                    if (selfPkgName.equals(task.getPackageName())) {
                        task.setVisible(false);
                        TaskDataManager.getInstance(activity).addUncheckedPackage(task.getPackageName());

                        break;
                    }
                }

                settings.setFirstLoadData(false);
            }
        }
    }

    protected List loadProcessList(Void params[]) {
        Activity activity = manager.getActivity();

        if (activity == null) {
            return null;
        } else {
            ProcessFilter filter = StrategyFactory.getStrategy(activity, StrategyType.MEMORY_STRATEGY);
            return filter.getFilteredProcesses();
        }
    }

    protected void applyLoadResult(List taskList) {
        Activity activity = manager.getActivity();

        // If the activity is gone, no listener is called, so neither onLoadResult nor onLoadEnd is
        // delivered.
        if (activity != null) {
            int N = taskList.size();

            for (int i = 0; i < N; i++) {
                String appPackage = ((AppEntry) taskList.get(i)).getPackageName();
                boolean unchecked = TaskDataManager.getInstance(activity).isUnchecked(appPackage);

                ((AppEntry) taskList.get(i)).setVisible(!unchecked);
            }

            // This runs after the visibility pass, so its setVisible(false) is not overwritten by
            // the stored unchecked state on the first load.
            uncheckSelfOnFirstLoad(taskList);
            manager.sortByMemory(taskList);
            manager.loadListener.onLoadResult(taskList);
            manager.loadListener.onLoadEnd();
        }
    }

    @Override
    protected Object doInBackground(Object params[]) {
        return loadProcessList((java.lang.Void[]) params);
    }

    @Override
    protected void onPostExecute(Object obj) {
        applyLoadResult((List) obj);
    }

    @Override
    protected void onPreExecute() {
        manager.loadListener.onLoadStart();
    }
}
