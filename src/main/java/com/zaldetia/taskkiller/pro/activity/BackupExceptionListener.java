/*
 * Empty-view callbacks for BackupActivity. Showing the empty view sets the no-installed-apps
 * message, while hiding and button clicks do nothing.
 */
package com.zaldetia.taskkiller.pro.activity;

import com.zaldetia.taskkiller.pro.R;
import com.ui.view.ExceptionListener;

class BackupExceptionListener implements ExceptionListener {
	final BackupActivity outer;

	BackupExceptionListener(final BackupActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onShow() {
		outer.exceptionView.setMessage(R.string.no_installed_app);
	}

	@Override
	public void onHide() {

	}

	@Override
	public void onButtonClick() {

	}
}
