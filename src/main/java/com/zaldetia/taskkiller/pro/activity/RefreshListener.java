/*
 * Reloads processes as soon as a pull on the list starts; the end of a pull does nothing, and
 * TaskLoadListener closes the refresh later.
 */
package com.zaldetia.taskkiller.pro.activity;

import com.pulltorefresh.OnPullEventListener;
import com.pulltorefresh.PullRefreshView;

class RefreshListener implements OnPullEventListener {
    final TaskListActivity taskListActivity;

    RefreshListener(TaskListActivity activity) {
        taskListActivity = activity;
    }

    public void onPullEnded(PullRefreshView view) {
    }

    public void onPullStarted(PullRefreshView view) {
        taskListActivity.refreshProcesses();
    }
}
