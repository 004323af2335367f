package com.zaldetia.taskkiller.pro.activity;

import com.talmetec.KillListener;
import com.zaldetia.taskkiller.pro.model.AppEntry;

import java.util.List;

class TaskCleanListener implements KillListener {
    final TaskListActivity taskListActivity;

    TaskCleanListener(TaskListActivity activity) {
        taskListActivity = activity;
    }

    public void onKillPrepare() {
    }

    public void onKillStart() {
        taskListActivity.cleaning = true;
        taskListActivity.cleanButton.setEnabled(false);
    }

    /**
     * Drops the killed task from tasks and passes the shortened list back to the adapter.
     */
    public void onProcessKilled(AppEntry task) {
        taskListActivity.tasks.remove(task);
        taskListActivity.adapter.setTasks(taskListActivity.tasks);
    }

    /**
     * Only re-enables cleaning and closes a pull that the clean kept from reloading. The killed
     * list and the released RAM are not used here.
     */
    public void onKillFinished(List killedTasks, long releasedRam) {
        taskListActivity.listView.onRefreshComplete();
        taskListActivity.cleaning = false;
        taskListActivity.cleanButton.setEnabled(true);
    }
}
