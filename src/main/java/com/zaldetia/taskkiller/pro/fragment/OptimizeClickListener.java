/*
 * On the status view's optimize button, passes the whole loaded tasks list, not just the shown
 * rows, to ProcessManager.killTasks, with MemoryCleanListener receiving the progress.
 */
package com.zaldetia.taskkiller.pro.fragment;

import com.ui.view.OptimizeListener;

class OptimizeClickListener implements OptimizeListener {
    final MemoryFragment memoryFragment;

    OptimizeClickListener(MemoryFragment fragment) {
        memoryFragment = fragment;
    }

    public void onOptimize() {
        memoryFragment.taskManager.killTasks(memoryFragment.tasks, memoryFragment.cleanListener);
    }
}
