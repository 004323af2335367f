/*
 * A rating prompt with three controls (never, ok and a cancel image), each routed through one
 * onClick to its own caller-set listener. The dialog keeps no choice state of its own; callers
 * decide what each tap means and whether to dismiss.
 */
package com.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.zaldetia.taskkiller.pro.R;

public class RateUsDialog extends Dialog implements View.OnClickListener{

	private View.OnClickListener okListener;
	private View.OnClickListener neverListener;
	private View.OnClickListener cancelListener;

	private android.widget.Button neverButton;
	private android.widget.Button okButton;
	private ImageView cancelView;

	public RateUsDialog(Context context) {
		super(context, R.style.dialog_style);
	}

	public void setCancelListener(View.OnClickListener l){
		cancelListener = l;
	}
	
	public void setOkListener(View.OnClickListener l){
		okListener = l;
	}
	
	public void setNeverListener(View.OnClickListener l){
		neverListener = l;
	}
	
	@Override
	public void onClick(View v) {
		if(v == neverButton){
			if(neverListener != null){
				neverListener.onClick(v);
			}
		}else if(v == okButton){
			if(okListener != null){
				okListener.onClick(v);
			}
		}else if(v == cancelView){
			if(cancelListener != null){
				cancelListener.onClick(v);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title feature must be requested before any content is added, so this call has to
		// stay ahead of setContentView or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_rate_us);
		
	    neverButton = (android.widget.Button) findViewById(R.id.btn_never);
		okButton = (android.widget.Button) findViewById(R.id.btn_ok);
		cancelView = (ImageView) findViewById(R.id.btn_cancel);
		
		neverButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		cancelView.setOnClickListener(this);
	}

}
