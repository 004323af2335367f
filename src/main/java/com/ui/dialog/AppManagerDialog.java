/*
 * A two-option dialog that forwards taps on its uninstall and backup rows to listeners the caller
 * supplies. Views are looked up in onCreate, and the listener fields are read only when a tap
 * arrives, so the setters may be called before or after show().
 */
package com.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaldetia.taskkiller.pro.R;

public class AppManagerDialog extends Dialog implements View.OnClickListener{

	private View.OnClickListener uninstallListener;
	private View.OnClickListener backupListener;

	private TextView uninstallView;
	private TextView backupView;

	public AppManagerDialog(Context context) {
		super(context, R.style.dialog_style);
	}

	public void setUninstallListener(View.OnClickListener l){
		uninstallListener = l;
	}
	
	public void setBackupListener(View.OnClickListener l){
		backupListener = l;
	}
	
	@Override
	public void onClick(View v) {
		if(v == uninstallView){
			if(uninstallListener != null){
				uninstallListener.onClick(v);
			}
		}else if(v == backupView){
			if(backupListener != null){
				backupListener.onClick(v);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_app_manager);
		
	    uninstallView = (TextView) findViewById(R.id.uninstall_view);
		backupView = (TextView) findViewById(R.id.backup_view);
		
		uninstallView.setOnClickListener(this);
		backupView.setOnClickListener(this);
	}

}
