/*
 * Shows the memory page: a status view, up to ten running tasks as rows with dividers, a button
 * that cleans only those rows, and an ad container. refresh() starts a process load through
 * ProcessManager, and MemoryLoadListener rebuilds the rows through showTasks; kill runs report to
 * MemoryCleanListener. ACTION_REFRESH_MEMORY broadcasts reach RefreshReceiver, registered in
 * onCreate and unregistered in onDestroy, to redraw the status view.
 */
package com.zaldetia.taskkiller.pro.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmetec.DensityUtils;
import com.talmetec.KillListener;
import com.talmetec.LoadListener;
import com.talmetec.ProcessManager;
import com.talmetec.UsageTracker;
import com.zaldetia.taskkiller.pro.R;
import com.zaldetia.taskkiller.pro.activity.TaskListActivity;
import com.zaldetia.taskkiller.pro.model.AppEntry;
import com.ui.view.FacebookTrendingAdUnit;
import com.ui.view.MemoryStatusView;
import com.ui.view.TaskItemClickListener;
import com.ui.view.TaskItemView;

import java.util.ArrayList;
import java.util.List;

public class MemoryFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "MemoryFragment";
    /**
     * Action of the broadcast that makes RefreshReceiver redraw memory status and possibly start
     * the notification service.
     */
    public static final String ACTION_REFRESH_MEMORY = "action.intent.REFRESH_MEMORY";

    ProcessManager taskManager;
    /**
     * tasks is the full loaded list; displayedTasks holds the first ten or fewer shown as rows,
     * and itemRows holds each row's views at the same index.
     */
    List tasks = new ArrayList();
    List displayedTasks = new ArrayList();
    LinearLayout taskListLayout;
    LinearLayout memoryLayout;
    /**
     * True from load start to result; refresh() starts no second load while it is set.
     */
    boolean loading = false;
    LoadListener loadListener = new MemoryLoadListener(this);
    KillListener cleanListener = new MemoryCleanListener(this);
    MemoryStatusView memoryStatusView;
    TextView cleanSelectedButton;
    private TaskItemClickListener checkListener = new TaskCheckListener(this);
    private TextView moreView;
    private LinearLayout adsContainer;
    View progressBar;
    List itemRows = new ArrayList();
    private final BroadcastReceiver refreshReceiver = new RefreshReceiver(this);

    public MemoryFragment() {
    }

    public static MemoryFragment newInstance() {
        return new MemoryFragment();
    }

    private void bindMemoryStatus(View view) {
        memoryStatusView = (MemoryStatusView) view.findViewById(R.id.memory_status_view);
        memoryStatusView.setOptimizeBtnListener(new OptimizeClickListener(this));
    }

    /**
     * Adds one row and one divider per task, up to ten, and does nothing for a null list or
     * without a context. It clears displayedTasks and itemRows but not the layout's views, which
     * MemoryLoadListener.onLoadStart removes.
     */
    void showTasks(List tasks) {
        Context context = getContext();
        if (tasks != null && context != null) {
            displayedTasks.clear();
            itemRows.clear();
            int size = tasks.size();
            // With 14 tasks, only indices 0 to 9 get rows.
            if (size > 10) {
                size = 10;
            }

            int dividerColor = context.getResources().getColor(R.color.divider_color);
            //分割线的高度0.5dp
            int dividerHeight = DensityUtils.dipToPx(0.5);

            for (int i = 0; i < size; ++i) {
                TaskItemHolder holder = new TaskItemHolder(this);

                TaskItemView itemView = new TaskItemView(context);
                itemView.bind((AppEntry) tasks.get(i), i);
                itemView.setTaskItemViewClickListener(checkListener);
                taskListLayout.addView(itemView);
                holder.itemView = itemView;

                View dividerView = new View(context);
                dividerView.setBackgroundColor(dividerColor);
                // Width MATCH_PARENT spans the layout, and the height is the 0.5dp divider.
                taskListLayout.addView(dividerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight));
                holder.divider = dividerView;
                itemRows.add(holder);

                // Stores the same task object the row was bound to, so MemoryCleanListener can
                // find a killed task by equals.
                displayedTasks.add(tasks.get(i));
            }

            cleanSelectedButton.setVisibility(View.VISIBLE);
        }
    }

    private void registerRefreshReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_REFRESH_MEMORY);
        this.getContext().registerReceiver(refreshReceiver, intentFilter);
    }

    /**
     * Skips the load when no ProcessManager exists yet or one is running, but still broadcasts the
     * memory refresh whenever a context exists.
     */
    @Override
    public void refresh() {
        if (taskManager != null && !loading) {
            taskManager.loadProcesses(loadListener);
        }

        Context context = this.getContext();
        if (context != null) {
            context.sendBroadcast(new Intent(ACTION_REFRESH_MEMORY));
        }
    }

    @Override
    public void onClick(final View view) {
        /**
         * 内存界面中More的点击监听事件
         */
        if (view == moreView) {
            MemoryFragment.this.startActivity(new Intent(MemoryFragment.this.getActivity(), TaskListActivity.class));
            UsageTracker.tapMore();
        } else if (view == cleanSelectedButton) {
            // Cleans only the tasks shown as rows; the optimize button passes the full tasks list
            // instead.
            taskManager.killTasksFiltered(this.displayedTasks, cleanListener, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so it pairs with the unregister in onDestroy.
        registerRefreshReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_memory, container, false);
        bindMemoryStatus(view);
        // Created here, so refresh() loads nothing before the view exists.
        taskManager = new ProcessManager(this.getActivity());
        taskListLayout = (LinearLayout) view.findViewById(R.id.task_list_layout);
        memoryLayout = (LinearLayout) view.findViewById(R.id.memory_layout);
        moreView = (TextView) view.findViewById(R.id.more_view);
        moreView.setOnClickListener(this);
        cleanSelectedButton = (TextView) view.findViewById(R.id.btn_clean_selected_apps);
        cleanSelectedButton.setOnClickListener(this);
        // Stays hidden until showTasks has rows to show.
        cleanSelectedButton.setVisibility(View.GONE);
        progressBar = view.findViewById(R.id.progress_bar);
        this.tag = TAG;
        adsContainer = (LinearLayout) view.findViewById(R.id.trending_app_ads_container);
        new FacebookTrendingAdUnit(this.getContext(), adsContainer);
        // Starts the first load once every view the listeners touch is bound.
        this.refresh();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.getContext().unregisterReceiver(this.refreshReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
