/*
 * Lets a list owner learn which row was toggled and what its new checked state is.
 */
package com.ui.view;

public interface TaskItemClickListener {

	void onItemChecked(int position, boolean checked);
}
