/*
 * Adapter over a list of AppEntry for the running-task list, where an entry's visible flag is the
 * row's checkbox state. Each change to that flag is mirrored in TaskDataManager: checking removes
 * the package from its unchecked packages, and unchecking adds it. toggleSelection serves single
 * taps and also reports to UsageTracker. selectAll and deselectAll go through setTaskSelected and
 * redraw once after the loop.
 */
package com.zaldetia.taskkiller.pro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.talmetec.Logger;
import com.talmetec.UsageTracker;
import com.zaldetia.taskkiller.pro.R;
import com.zaldetia.taskkiller.pro.database.TaskDataManager;
import com.zaldetia.taskkiller.pro.model.AppEntry;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends BaseAdapter {
    private final String tag = TaskListAdapter.class.getSimpleName();
    private final LayoutInflater inflater;
    /**
     * Shared by reference after setTasks, so removeTask and clear also change the caller's list.
     */
    private List tasks = new ArrayList();
    private Context context;

    public TaskListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void clear() {
        tasks.clear();
        notifyDataSetChanged();
    }

    /**
     * Flips the flag, stores the new state and reports it by label; the redraw at the end updates
     * the checkbox.
     */
    public void toggleSelection(int position) {
        AppEntry entry = (AppEntry) tasks.get(position);
        entry.setVisible(!entry.isVisible());

        TaskDataManager dataManager = TaskDataManager.getInstance(context);
        if (entry.isVisible()) {
            dataManager.removeUncheckedPackage(entry.getPackageName());
            UsageTracker.chooseCleanMemory(entry.getLabel().toString());
        } else {
            dataManager.addUncheckedPackage(entry.getPackageName());
            UsageTracker.unchooseCleanMemory(entry.getLabel().toString());
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the flag and stores it in TaskDataManager, but neither redraws nor reports to
     * UsageTracker, so callers that change many rows can redraw once.
     */
    public void setTaskSelected(int position, boolean selected) {
        AppEntry entry = (AppEntry) tasks.get(position);
        entry.setVisible(selected);

        TaskDataManager dataManager = TaskDataManager.getInstance(context);
        if (entry.isVisible()) {
            dataManager.removeUncheckedPackage(entry.getPackageName());
        } else {
            dataManager.addUncheckedPackage(entry.getPackageName());
        }
    }

    /**
     * Removes the entry without redrawing, so the list view shows the change only after a later
     * notifyDataSetChanged.
     */
    public void removeTask(AppEntry entry) {
        this.tasks.remove(entry);
    }

    public void setTasks(List tasks) {
        this.tasks = tasks;
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the checked entries in list order; an empty adapter gives an empty
     * list.
     */
    public List getSelectedTasks() {
        List selectedTasks = new ArrayList();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            AppEntry entry = (AppEntry) tasks.get(i);
            if (entry.isVisible()) {
                selectedTasks.add(entry);
            }
        }
        return selectedTasks;
    }

    public void selectAll() {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            setTaskSelected(i, true);
        }
        notifyDataSetChanged();
    }

    public void deselectAll() {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            setTaskSelected(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Stops at the first unchecked entry; an empty list returns false.
     */
    public boolean hasUnselected() {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            AppEntry entry = (AppEntry) tasks.get(i);
            if (!entry.isVisible()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public Object getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View taskItem = convertView;
        // Inflates the row without a parent on first use. Recycled rows are reused, and their
        // child views are looked up again on each bind.
        if (taskItem == null) {
            taskItem = inflater.inflate(R.layout.task_item, null);
        }
        ImageView icon = (ImageView) taskItem.findViewById(R.id.icon);
        TextView appName = (TextView) taskItem.findViewById(R.id.app_name);
        TextView memoryUsage = (TextView) taskItem.findViewById(R.id.memory_usage);
        CheckBox check = (CheckBox) taskItem.findViewById(R.id.app_check);

        AppEntry entry = (AppEntry) tasks.get(position);
        // Entries without an icon show the info drawable instead.
        if (entry.getIcon() == null) {
            icon.setBackgroundResource(R.drawable.ic_menu_info_details);
        } else {
            icon.setBackgroundDrawable(entry.getIcon());
        }
        appName.setText(entry.getLabel());
        memoryUsage.setText(entry.getFormattedMemory());
        check.setChecked(entry.isVisible());

        // Logs the pid, label, package and importance each time a row is bound.
        Logger.log(tag, "pid=" + entry.getPid() + ";title=" + entry.getLabel()
                + ";packageName=" + entry.getPackageName() + ";importance=" + entry.getImportance());
        return taskItem;
    }
}
