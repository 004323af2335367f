/*
 * Fills the list's empty-state view with the no-apps message each time that view shows its
 * content. Its hide and button callbacks do nothing.
 */
package com.ui.view;

import com.zaldetia.taskkiller.pro.R;

class EmptyMessageListener implements ExceptionListener {

	final InstalledAppListView view;

	EmptyMessageListener(InstalledAppListView view) {
		this.view = view;
	}

	@Override
	public void onShow() {
		view.exceptionView.setMessage(R.string.no_installed_app);
	}

	@Override
	public void onHide() {

	}

	@Override
	public void onButtonClick() {
		
	}

}
