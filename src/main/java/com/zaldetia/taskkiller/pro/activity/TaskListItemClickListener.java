/*
 * Toggles selection of the tapped task in the task list's adapter.
 */
package com.zaldetia.taskkiller.pro.activity;

import android.view.View;
import android.widget.AdapterView;

class TaskListItemClickListener implements AdapterView.OnItemClickListener {
    final TaskListActivity taskListActivity;

    TaskListItemClickListener(TaskListActivity activity) {
        taskListActivity = activity;
    }

    /**
     * Tapping list position 1, the first task row, toggles adapter index 0.
     */
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // list positions are one ahead of adapter indices
        taskListActivity.adapter.toggleSelection(position - 1);
    }
}
