/*
 * Stores a row's check state on the task at the same index of the fragment's full tasks list
 * through setVisible.
 */
package com.zaldetia.taskkiller.pro.fragment;

import com.zaldetia.taskkiller.pro.model.AppEntry;
import com.ui.view.TaskItemClickListener;

class TaskCheckListener implements TaskItemClickListener {
    final MemoryFragment memoryFragment;

    TaskCheckListener(MemoryFragment fragment) {
        memoryFragment = fragment;
    }

    public void onItemChecked(int index, boolean checked) {
        ((AppEntry) memoryFragment.tasks.get(index)).setVisible(checked);
    }
}
