/*
 * Feeds process loads into TaskListActivity: cleaning is locked while a load runs, each non-null
 * result replaces the shown tasks, and the pull refresh is closed and the clean button re-enabled
 * whether or not a result arrived.
 */
package com.zaldetia.taskkiller.pro.activity;

import com.talmetec.LoadListener;
import com.zaldetia.taskkiller.pro.adapter.TaskListAdapter;

import java.util.List;

class TaskLoadListener implements LoadListener {
    final TaskListActivity taskListActivity;

    TaskLoadListener(TaskListActivity activity) {
        taskListActivity = activity;
    }

    /**
     * Sets the same cleaning flag and button state that TaskCleanListener sets during a kill.
     */
    public void onLoadStart() {
        taskListActivity.cleaning = true;
        taskListActivity.cleanButton.setEnabled(false);
    }

    public void onLoadResult(List result) {
        if (result != null) {
            // The adapter is created on the first non-null result and reused after that.
            // tasks holds the same list that the adapter was given.
            if (taskListActivity.adapter == null) {
                taskListActivity.adapter = new TaskListAdapter(taskListActivity);
                taskListActivity.tasks = result;
                taskListActivity.adapter.setTasks(result);
                taskListActivity.listView.setAdapter(taskListActivity.adapter);
            } else {
                taskListActivity.tasks = result;
                taskListActivity.adapter.setTasks(result);
            }
        }
        // Runs for null results too, so a failed load still ends the pull and unlocks cleaning.
        taskListActivity.listView.onRefreshComplete();
        taskListActivity.cleaning = false;
        taskListActivity.cleanButton.setEnabled(true);
    }

    public void onLoadEnd() {
    }
}
