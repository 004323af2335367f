/*
 * Pairs a task row view with the divider added after it, so both can be removed together.
 */
package com.zaldetia.taskkiller.pro.fragment;

import android.view.View;

import com.ui.view.TaskItemView;

class TaskItemHolder {
    public View divider;
    public TaskItemView itemView;
    final MemoryFragment memoryFragment;

    TaskItemHolder(MemoryFragment fragment) {
        memoryFragment = fragment;
    }
}
