/*
 * Adapter over a given list of AppItem for the uninstall screen. Each row shows the app's icon,
 * its name and a detail-plus-version label. Its uninstall button gets an UninstallClickListener
 * that holds the row position. The list is kept by reference, so later changes to it show after
 * notifyDataSetChanged.
 */
package com.zaldetia.taskkiller.pro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetia.taskkiller.pro.R;
import com.zaldetia.taskkiller.pro.model.AppItem;

import java.util.List;

/**
 * Adapter for the list of installed apps, each row with an uninstall button.
 */
public class AppListAdapter extends BaseAdapter {

	
	Context context;
	List items;

	private LayoutInflater inflater;

	public AppListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;

		inflater = LayoutInflater.from(context);
	}

	/**
	 * Uses the same label rule as the backup list: the detail, two spaces, then "v" and the
	 * summary. For example, this gives "Tools  v2.1", or just "Tools  " when the summary is null.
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
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.unistall_app_list_view, null);

			/* create layout from XML */
			AppViewHolder holder = new AppViewHolder();
			holder.icon = (ImageView) vi.findViewById(R.id.app_icon_image);
			holder.nameText = (TextView) vi.findViewById(R.id.app_name_text);
			holder.aboutText = (TextView) vi.findViewById(R.id.app_about_text);
			holder.uninstallView = (TextView) vi.findViewById(R.id.uninstall_view);
			vi.setTag(holder);
		}
		AppViewHolder holder = (AppViewHolder) vi.getTag();
		final AppItem app = (AppItem) items.get(position);

		holder.icon.setBackgroundDrawable(app.getIcon());
		holder.nameText.setText(app.getAppName());
		holder.aboutText.setText(formatLabel(app));
		// Sets a new listener on every bind, so a recycled row uninstalls the app at its current
		// position.
		holder.uninstallView.setOnClickListener(new UninstallClickListener(this,position));

		return vi;
	}
}
