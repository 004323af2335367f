/*
 * A full-size overlay that switches between a loading layout and a content layout holding an icon,
 * a message and a button. Callers configure it through chained setters that return the view,
 * switch it with showLoading and showContent, and receive notifications through a single
 * ExceptionListener. showContent is where the listener hears onShow, so content set inside that
 * callback appears as the view becomes visible.
 */
package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetia.taskkiller.pro.R;

public class ExceptionView extends RelativeLayout implements View.OnClickListener {

	static final int STATE_LOADING = 0xff;
	static final int STATE_IDLE = 0x100;

	
	// The view that display loading
	private RelativeLayout loadingLayout;
	// The layout that display image and hint text
	private LinearLayout contentLayout;
	private int state = STATE_IDLE;

	private android.widget.Button button;
	private ImageView imageView;
	private TextView textView;

	private ExceptionListener listener;

	public ExceptionView(Context context) {
		this(context, null);
	}

	public ExceptionView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ExceptionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	/**
	 * Quick to attach this view to a ViewGroup
	 * @param parent The parent view
	 * @return The created view
	 */
	public static ExceptionView attachTo(ViewGroup parent){
		// Builds the view with the parent's context and makes it fill the parent in both
		// directions.
		ExceptionView v = new ExceptionView(parent.getContext());
		parent.addView(v, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return v;
	}
	
	private void initViews(Context context) {
		// Inflates into this layout itself, so the lookups below search the inflated children. The
		// button's clicks come back to onClick.
		inflate(getContext(), R.layout.exception_view, this);
		imageView = (ImageView) findViewById(R.id.exception_view_image);
		textView = (TextView) findViewById(R.id.exception_view_text);
		button = (android.widget.Button) findViewById(R.id.exception_button);
		loadingLayout = (RelativeLayout) findViewById(R.id.my_loading_layout);
		contentLayout = (LinearLayout) findViewById(R.id.my_exception_layout);
		button.setOnClickListener(this);
	}

	public ExceptionView setMessage(int resId) {
		textView.setText(getResources().getString(resId));
		return this;
	}

	public ExceptionView setListener(ExceptionListener l) {
		listener = l;
		return this;
	}

	public ExceptionView setMessage(String string) {
		textView.setText(string);
		return this;
	}

	/**
	 * Only the visibility of the two layouts changes here; the listener is not notified.
	 */
	public void showLoading() {
		loadingLayout.setVisibility(VISIBLE);
		contentLayout.setVisibility(GONE);
	}

	public ExceptionView setIconRes(int iconResource) {
		imageView.setImageResource(iconResource);
		return this;
	}

	public ExceptionView setButtonText(String string) {
		button.setText(string);
		return this;
	}

	/**
	 * Sets state back to idle and notifies the listener on every call, even when the content was
	 * already visible.
	 */
	public void showContent() {
		loadingLayout.setVisibility(GONE);
		contentLayout.setVisibility(VISIBLE);
		state = STATE_IDLE;
		if(listener != null){
			listener.onShow();
		}
	}

	public ExceptionView setButtonTextRes(int resource) {
		button.setText(getResources().getString(resource));
		return this;
	}

	@Override
	public void onClick(View v) {
		// Forwards only clicks on the button, and only when a listener is set.
		if (button == v && listener != null) {
			listener.onButtonClick();
		}
	}

	public void setButtonVisibility(int visibility) {
		if(button != null){
			button.setVisibility(visibility);
		}
	}
}
