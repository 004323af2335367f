/*
 * Receives the previous and new tab constants from TabSelectView, and only when the selection
 * actually changes.
 */
package com.ui.view;

public interface TabChangeListener {
	public void onTabChanged(int from, int to);
}
