/*
 * Holds a backup row's icon, name, detail text and checkmark views; BackupAdapter stores it as the
 * row's tag.
 */
package com.zaldetia.taskkiller.pro.activity;

import android.widget.ImageView;
import android.widget.TextView;

class BackupViewHolder {
	public ImageView icon;
	public TextView nameText;
	public TextView aboutText;
	
	public ImageView checkView;
	final BackupAdapter outer;

	BackupViewHolder(final BackupAdapter outer) {
		this.outer = outer;
	}
}
