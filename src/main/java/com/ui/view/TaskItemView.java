/*
 * A list row that shows an app's icon, label and memory text next to a checkbox, and toggles that
 * checkbox when the row is tapped. bind fills the row and records the position and package name
 * that later taps rely on, so it must run before clicks matter. Each toggle updates the
 * unchecked-package set held by TaskDataManager and then notifies the optional listener.
 */
package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmetec.UsageTracker;
import com.zaldetia.taskkiller.pro.R;
import com.zaldetia.taskkiller.pro.database.TaskDataManager;
import com.zaldetia.taskkiller.pro.model.AppEntry;

public class TaskItemView extends LinearLayout implements View.OnClickListener {

	private ImageView iconView;

	private TextView nameView;

	private TextView memoryView;

	private CheckBox checkBox;

	private String packageName;

	private CharSequence title;

	private int position;

	private TaskItemClickListener listener;

	public TaskItemView(Context context) {
		this(context, null);
	}

	public TaskItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
		initViews();
	}

	private void initViews() {
		View root = inflate(getContext(), R.layout.task_item_view, this);
		iconView = (ImageView) root.findViewById(R.id.icon);
		nameView = (TextView) root.findViewById(R.id.app_name);
		memoryView = (TextView) root.findViewById(R.id.memory_usage);
		checkBox = (CheckBox) root.findViewById(R.id.app_check);
		setOnClickListener(this);
	}

	public void bind(AppEntry entry, int position) {
		this.position = position;
		// Falls back to a built-in info drawable when the entry has no icon.
		if (entry.getIcon() == null) {
			iconView.setBackgroundResource(R.drawable.ic_menu_info_details);
		} else {
			iconView.setBackgroundDrawable(entry.getIcon());
		}
		title = entry.getLabel();
		packageName = entry.getPackageName();
		nameView.setText(title);
		memoryView.setText(entry.getFormattedMemory());
		// The checkbox mirrors the entry's visible flag rather than a separate selection state.
		checkBox.setChecked(entry.isVisible());
	}

	@Override
	public void onClick(View v) {
		// Only clicks on the row itself count, because initViews registers this view as its own
		// click listener.
		if (v == this) {
			boolean newChecked = !checkBox.isChecked();
			checkBox.setChecked(newChecked);

			if (newChecked) {
				TaskDataManager.getInstance(getContext())
						.removeUncheckedPackage(packageName);    //选择了
			} else {
				TaskDataManager.getInstance(getContext())
						.addUncheckedPackage(packageName);
				// Unchecking also reports the app's label to the usage tracker.
				UsageTracker.unchooseMemo(title.toString());
			}

			if (listener != null) {
				listener.onItemChecked(position, newChecked);
			}
		}
	}

	public void setTaskItemViewClickListener(TaskItemClickListener listener) {
		this.listener = listener;
	}
}
