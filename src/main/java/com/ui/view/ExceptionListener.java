/*
 * Callbacks from ExceptionView: onShow runs from showContent, and onButtonClick runs when its
 * button is tapped.
 */
package com.ui.view;

public interface ExceptionListener {
	
	public void onShow();
	
	public void onHide();
	
	public void onButtonClick();
}
