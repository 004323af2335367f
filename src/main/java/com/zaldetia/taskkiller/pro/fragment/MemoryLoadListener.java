/*
 * Switches the memory page between its loading and loaded states for each process load.
 */
package com.zaldetia.taskkiller.pro.fragment;

import android.view.View;

import com.talmetec.LoadListener;

import java.util.List;

class MemoryLoadListener implements LoadListener {
    final MemoryFragment memoryFragment;

    MemoryLoadListener(MemoryFragment fragment) {
        memoryFragment = fragment;
    }

    public void onLoadStart() {
        memoryFragment.loading = true;
        // Old rows are removed here because showTasks only adds.
        memoryFragment.taskListLayout.removeAllViews();
        memoryFragment.progressBar.setVisibility(View.VISIBLE);
        memoryFragment.memoryLayout.setVisibility(View.GONE);
        memoryFragment.memoryStatusView.setOptimizeBtnEnable(false);
    }

    public void onLoadEnd() {
    }

    public void onLoadResult(List result) {
        memoryFragment.progressBar.setVisibility(View.GONE);
        memoryFragment.memoryLayout.setVisibility(View.VISIBLE);
        // A null result keeps the previous tasks, yet the code below still clears loading and
        // re-enables optimizing.
        if (result != null) {
            memoryFragment.tasks = result;
            memoryFragment.showTasks(result);
        }
        // Clearing loading lets the next refresh() start a load.
        memoryFragment.loading = false;
        if (memoryFragment.memoryStatusView != null) {
            memoryFragment.memoryStatusView.setOptimizeBtnEnable(true);
        }
    }
}
