/*
 * Callback that MemoryStatusView invokes when its optimize button is tapped, after the tap is
 * recorded.
 */
package com.ui.view;

public interface OptimizeListener {
	public void onOptimize();
}
