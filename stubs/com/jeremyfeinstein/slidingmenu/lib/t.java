// Stand-in for the SlidingMenu library: the menu's open listener.
package com.jeremyfeinstein.slidingmenu.lib;

/**
 * Told when the sliding menu opens.
 */
public interface t {
	/**
	 * Called each time the menu opens.
	 */
	void a();
}
