// Stand-in for the SlidingMenu library: its SlidingFragmentActivity.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * A FragmentActivity whose content sits in a SlidingMenu, so views of the content and of the
 * behind layout are both found by findViewById.
 */
public class SlidingFragmentActivity extends FragmentActivity {
	private SlidingMenu slidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingMenu = new SlidingMenu(this);
	}

	@Override
	public void setContentView(int layoutRes) {
		setContentView(getLayoutInflater().inflate(layoutRes, slidingMenu, false));
	}

	/**
	 * Puts the view in the sliding menu as its content and shows the sliding menu.
	 */
	@Override
	public void setContentView(View view) {
		slidingMenu.setContent(view);
		super.setContentView(slidingMenu);
	}

	/**
	 * Inflates the behind layout (the menu) into the sliding menu at once.
	 */
	public void setBehindContentView(int layoutRes) {
		slidingMenu.setMenu(getLayoutInflater().inflate(layoutRes, slidingMenu, false));
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}
}
