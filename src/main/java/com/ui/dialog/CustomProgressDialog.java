/*
 * A plain dialog that shows a progress layout. Touches outside its window do not close it, so it
 * normally stays up until code dismisses it.
 */
package com.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.zaldetia.taskkiller.pro.R;

public class CustomProgressDialog extends Dialog {

	public CustomProgressDialog(Context context) {
		super(context, R.style.dialog_style);
		setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_custom_progress);
	}

}
