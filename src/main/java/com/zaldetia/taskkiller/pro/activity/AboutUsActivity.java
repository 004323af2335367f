/*
 * Shows the about screen: a title bar whose back button closes the activity, the installed version
 * name and a check-update row. onCreate must set the content view before initTitleBar and
 * initVersionViews, because both look up their views in that layout.
 */
package com.zaldetia.taskkiller.pro.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talmetec.PackageUtils;
import com.talmetec.UsageTracker;
import com.zaldetia.taskkiller.pro.R;

public class AboutUsActivity extends ActivityTracker implements View.OnClickListener {

	private TextView versionView;
	private TextView updateView;
	private ImageView updateImage;
	private FrameLayout checkUpdateLayout;

	private void initTitleBar() {
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.about_us);
		titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

		FrameLayout backLayout = (FrameLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(new AboutUsBackListener(this));
	}

	/**
	 * Builds the version text from PackageUtils, so version name 1.2 shows as "V 1.2". It also
	 * labels the update row and hides the update image.
	 */
	private void initVersionViews() {
		versionView = (TextView) findViewById(R.id.version_view);
		updateView = (TextView) findViewById(R.id.version_view_update);
		updateImage = (ImageView) findViewById(R.id.update_image);

		String version = "V " + PackageUtils.getVersionName(this);
		versionView.setText(version);
		updateView.setText(R.string.check_update);
		updateImage.setVisibility(View.GONE);
		
		checkUpdateLayout = (FrameLayout) findViewById(R.id.check_update_Layout);
		checkUpdateLayout.setOnClickListener(this);
	}

	/**
	 * Handles only taps on the check-update row, and those are only reported to UsageTracker.
	 */
	@Override
	public void onClick(View v) {
		if(v == checkUpdateLayout){
			UsageTracker.tapUpdate();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_about_us);
		initTitleBar();
	
		initVersionViews();
	}

}
