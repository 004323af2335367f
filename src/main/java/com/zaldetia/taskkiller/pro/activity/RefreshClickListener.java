/*
 * On a tap of the refresh view, empties the task list adapter, reloads processes through
 * TaskListActivity, then records the tap.
 */
package com.zaldetia.taskkiller.pro.activity;

import android.view.View;

import com.talmetec.UsageTracker;

class RefreshClickListener implements View.OnClickListener {
    final TaskListActivity taskListActivity;

    RefreshClickListener(TaskListActivity activity) {
        taskListActivity = activity;
    }

    public void onClick(View v) {
        taskListActivity.adapter.clear();
        taskListActivity.refreshProcesses();
        UsageTracker.tapRefreshMemory();
    }
}
