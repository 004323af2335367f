// Stand-in for the SlidingMenu library: a menu (the behind view) beside the content (the above view).
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the behind view at the left, the content over it and a shadow at the content's left edge.
 * Opening shows the behind view and shifts the content right by the behind width; closing hides
 * the behind view and puts the content back.
 */
public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int TOUCHMODE_MARGIN = 0;

	/**
	 * Told when the sliding menu opens.
	 */
	public interface OnOpenListener {
		/**
		 * Called each time the menu opens.
		 */
		void onOpen();
	}

	private View behind;
	private View content;
	private View shadow;
	private int behindWidth;
	private int shadowWidth;
	private boolean open;
	private OnOpenListener openListener;

	public SlidingMenu(Context context) {
		super(context);
		shadow = new View(context);
		shadow.setVisibility(GONE);
		addView(shadow, new LayoutParams(0, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Puts the behind view (the menu) under the content, hidden until the menu opens.
	 */
	public void setMenu(View view) {
		behind = view;
		behind.setVisibility(open ? VISIBLE : GONE);
		addView(behind, 0, new LayoutParams(behindWidth, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Puts the above view (the activity's content) under the shadow.
	 */
	public void setContent(View view) {
		content = view;
		addView(content, indexOfChild(shadow));
	}

	public void setBehindWidthRes(int dimenRes) {
		behindWidth = getResources().getDimensionPixelSize(dimenRes);
		if (behind != null) {
			behind.setLayoutParams(new LayoutParams(behindWidth, LayoutParams.MATCH_PARENT));
		}
	}

	/**
	 * This menu opens at the left only.
	 */
	public void setMode(int mode) {
	}

	/**
	 * The menu opens and closes through toggle() only, not by dragging the content.
	 */
	public void setTouchModeAbove(int touchMode) {
	}

	public void setShadowWidthRes(int dimenRes) {
		shadowWidth = getResources().getDimensionPixelSize(dimenRes);
		shadow.setLayoutParams(new LayoutParams(shadowWidth, LayoutParams.MATCH_PARENT));
	}

	public void setShadowDrawable(int drawableRes) {
		shadow.setBackgroundResource(drawableRes);
	}

	/**
	 * The behind view does not fade.
	 */
	public void setFadeDegree(float degree) {
	}

	public void setOnOpenListener(OnOpenListener listener) {
		openListener = listener;
	}

	/**
	 * Toggles the menu: opens it beside the content (and tells the open listener) or closes it.
	 */
	public void toggle() {
		open = !open;
		behind.setVisibility(open ? VISIBLE : GONE);
		shadow.setVisibility(open ? VISIBLE : GONE);
		shadow.setTranslationX(open ? behindWidth - shadowWidth : 0);
		content.setTranslationX(open ? behindWidth : 0);
		if (open && openListener != null) {
			openListener.onOpen();
		}
	}

	/**
	 * Whether the menu is open.
	 */
	public boolean isMenuShowing() {
		return open;
	}
}
