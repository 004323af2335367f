/*
 * Drives the memory page through a kill run: it locks both clean buttons and shows a progress
 * dialog at start, removes each killed task's row if it is on screen, and at the end broadcasts a
 * memory refresh, re-enables the buttons, shows a toast with the count and freed memory, and
 * closes the dialog.
 */
package com.zaldetia.taskkiller.pro.fragment;

import android.content.Intent;
import android.view.View;

import com.talmetec.FileSizeFormatter;
import com.talmetec.KillListener;
import com.talmetec.ToastUtils;
import com.zaldetia.taskkiller.pro.R;
import com.zaldetia.taskkiller.pro.model.AppEntry;
import com.ui.dialog.CustomProgressDialog;

import java.util.List;

class MemoryCleanListener implements KillListener {
    private CustomProgressDialog progressDialog;
    final MemoryFragment memoryFragment;

    MemoryCleanListener(MemoryFragment fragment) {
        memoryFragment = fragment;
    }

    public void onKillPrepare() {
    }

    public void onKillStart() {
        memoryFragment.memoryStatusView.setOptimizeBtnEnable(false);
        memoryFragment.cleanSelectedButton.setEnabled(false);
        progressDialog = new CustomProgressDialog(this.memoryFragment.getContext());
        progressDialog.show();
    }

    public void onProcessKilled(AppEntry task) {
        int size = memoryFragment.displayedTasks.size();
        int targetIndex = -1;
        for (int i = 0; i < size; i++) {
            if (task.equals(memoryFragment.displayedTasks.get(i))) {
                targetIndex = i;
                break;
            }
        }

        // Only the first ten tasks have rows, as in showTasks, and -1 means the task is not shown.
        // Rows and displayedTasks are removed at the same index to keep them aligned.
        if (targetIndex < 10 && targetIndex >= 0) {
            if (memoryFragment.itemRows.size() == 0) {
                return;
            }

            memoryFragment.taskListLayout.removeView(((TaskItemHolder) memoryFragment.itemRows.get(targetIndex)).itemView);
            memoryFragment.taskListLayout.removeView(((TaskItemHolder) memoryFragment.itemRows.get(targetIndex)).divider);

            memoryFragment.itemRows.remove(targetIndex);
            memoryFragment.displayedTasks.remove(targetIndex);
        }

        // Hides the list area once the last shown task is gone.
        if (memoryFragment.displayedTasks.size() == 0) {
            memoryFragment.memoryLayout.setVisibility(View.GONE);
        }
    }

    public void onKillFinished(List killedTasks, long releasedRam) {
        // The broadcast reaches RefreshReceiver, which redraws the memory status view.
        Intent refreshIntent = new Intent(MemoryFragment.ACTION_REFRESH_MEMORY);
        memoryFragment.getContext().sendBroadcast(refreshIntent);

        memoryFragment.memoryStatusView.setOptimizeBtnEnable(true);
        memoryFragment.cleanSelectedButton.setEnabled(true);
        // The killed count and formatted released RAM fill the optimize_result string.
        String message = memoryFragment.getString(R.string.optimize_result, Integer.valueOf(killedTasks.size()), FileSizeFormatter.formatSize(releasedRam));
        ToastUtils.show(memoryFragment.getContext(), message);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
