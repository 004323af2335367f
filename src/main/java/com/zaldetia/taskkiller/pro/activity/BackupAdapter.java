/*
 * List adapter for BackupActivity. It draws the activity's backupItems with the activity's
 * inflater and checks each row whose app is in selectedApps. Each row gets a BackupViewHolder as
 * its tag and a BackupItemClickListener that toggles that app.
 */
package com.zaldetia.taskkiller.pro.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetia.taskkiller.pro.R;
import com.zaldetia.taskkiller.pro.model.AppItem;

class BackupAdapter extends BaseAdapter {
	final BackupActivity outer;

	BackupAdapter(final BackupActivity outer) {
		this.outer = outer;
	}

	/**
	 * Joins the detail and the version with two spaces. For example, detail "Tools" and summary
	 * "2.1" give "Tools  v2.1", and a null summary gives "Tools  ".
	 */
	protected String formatLabel(AppItem app) {
		String version = app.getSummary();
		if (version != null) {
			version = "v" + version;
		} else {
			version = "";
		}
		return app.getDetail() + "  " + version;
	}

	@Override
	public int getCount() {
		return outer.backupItems.size();
	}

	@Override
	public Object getItem(int position) {
		return outer.backupItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		AppItem app = (AppItem) outer.backupItems.get(position);
		if (convertView == null) {
			// Inflates against the parent without attaching, so the row gets the list's layout
			// params.
			view = outer.inflater.inflate(R.layout.backup_app_list_item_view,
					parent, false);

			/* create layout from XML */
			BackupViewHolder holder = new BackupViewHolder(this);
			holder.icon = (ImageView) view.findViewById(R.id.app_icon_image);
			holder.nameText = (TextView) view.findViewById(R.id.app_name_text);
			holder.aboutText = (TextView) view.findViewById(R.id.app_about_text);
			holder.checkView = (ImageView) view.findViewById(R.id.check_view);

			view.setTag(holder);
		} else {
			view = convertView;
		}
		// Rebind on every call so a recycled row acts on its current app.
		view.setOnClickListener(new BackupItemClickListener(this, app));

		BackupViewHolder holder = (BackupViewHolder) view.getTag();
		holder.icon.setBackgroundDrawable(app.getIcon());
		holder.nameText.setText(app.getAppName());
		holder.aboutText.setText(formatLabel(app));

		// Sets the checkmark both ways, so a recycled row never keeps the state of the app it
		// showed before.
		if (outer.selectedApps.contains(app)) {
			holder.checkView.setSelected(true);
		} else {
			holder.checkView.setSelected(false);
		}

		return view;
	}
}
