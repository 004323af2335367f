/*
 * Closes the task list screen when the back view is tapped, then records the tap through
 * UsageTracker.
 */
package com.zaldetia.taskkiller.pro.activity;

import android.view.View;

import com.talmetec.UsageTracker;

class BackClickListener implements View.OnClickListener {
    final TaskListActivity taskListActivity;

    BackClickListener(TaskListActivity activity) {
        taskListActivity = activity;
    }

    public void onClick(View v) {
        taskListActivity.finish();
        UsageTracker.tapBackMemory();
    }
}
