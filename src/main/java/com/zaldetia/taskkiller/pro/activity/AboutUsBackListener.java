/*
 * Click listener for the about screen's back button; it finishes the AboutUsActivity it was given.
 */
package com.zaldetia.taskkiller.pro.activity;

import android.view.View;

class AboutUsBackListener implements View.OnClickListener {
	final AboutUsActivity outer;

	AboutUsBackListener(final AboutUsActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		outer.finish();
	}

}
