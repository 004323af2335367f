/*
 * Turns a tap on a list row into the action menu for that installed app, and ignores taps made
 * before any list has loaded.
 */
package com.ui.view;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetia.taskkiller.pro.model.AppItem;

class AppItemClickListener implements AdapterView.OnItemClickListener {
	final InstalledAppListView listView;

	AppItemClickListener(InstalledAppListView view) {
		this.listView = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows before index 2 are list headers
		if (listView.apps != null && position >= 2) {
			// Example: a tap at position 2 maps to apps.get(0), and position 5 to apps.get(3).
			AppItem app = listView.apps.get(position - 2);
			listView.showAppMenu(app);
		}
	}
}
