package com.zaldetia.taskkiller.pro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Static used ViewHolder for inflated Layouts.
 */

public class AppViewHolder {

	/**
	 * Row icon, set as the view's background drawable.
	 */
	public ImageView icon;

	/** App's name that is displayed by the system. */
	public TextView nameText;

	/** Shows the app's details and version. */
	public TextView aboutText;
	
	/**
	 * Clickable uninstall label whose listener is replaced on each bind.
	 */
	public TextView uninstallView;

	

	protected AppViewHolder() {

	}
}
