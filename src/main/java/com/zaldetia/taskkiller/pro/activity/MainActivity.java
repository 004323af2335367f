/*
 * Main screen: a sliding left menu and a ViewPager of memory, app-manager and settings fragments,
 * kept in step with a TabSelectView. onCreate builds the views and may show a rate prompt. It also
 * starts the alarms that AppSettings enables, rebuilds the default ignore list after an upgrade,
 * publishes the activity through the static instance field and loads an interstitial ad. onResume
 * refreshes the fragment at currentTab, and other code switches or refreshes tabs through
 * selectTab and refreshTab.
 */
package com.zaldetia.taskkiller.pro.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talmetec.PackageUtils;
import com.talmetec.RateAppHelper;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.zaldetia.taskkiller.pro.R;
import com.zaldetia.taskkiller.pro.adapter.FragmentListPagerAdapter;
import com.zaldetia.taskkiller.pro.core2.AppSettings;
import com.zaldetia.taskkiller.pro.core2.AutoKillScheduler;
import com.zaldetia.taskkiller.pro.database.TaskDataManager;
import com.zaldetia.taskkiller.pro.fragment.AppManagerFragment;
import com.zaldetia.taskkiller.pro.fragment.BaseFragment;
import com.zaldetia.taskkiller.pro.fragment.LeftMenuFragment;
import com.zaldetia.taskkiller.pro.fragment.MemoryFragment;
import com.zaldetia.taskkiller.pro.fragment.SettingsFragment;
import com.ui.view.TabSelectView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity implements InterstitialAdListener {
	/**
	 * Set in onCreate after the views and managers are ready, and set back to null in onDestroy.
	 */
	public static MainActivity instance = null;
	/**
	 * These indices match the order in which initViewPager adds the fragments, so each one is both
	 * an index into fragments and a ViewPager page.
	 */
	public static final int TAB_MEMORY = 0;
	public static final int TAB_APP_MANAGER = 1;
	public static final int TAB_SETTINGS = 2;

	TabSelectView tabSelectView;
	ViewPager viewPager;

	/**
	 * Pager fragments in tab order. initViewPager fills this list once and hands the same list to
	 * pagerAdapter.
	 */
	List fragments = new ArrayList();
	/**
	 * Index into fragments of the tab that onResume refreshes; initViewPager sets it to
	 * TAB_MEMORY.
	 */
	int currentTab;
	boolean tabClicked = false;

	private FragmentListPagerAdapter pagerAdapter;
	private com.facebook.ads.InterstitialAd interstitialAd;

	private void initTitleBar() {
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.app_name);

		ImageView backImageView = (ImageView) findViewById(R.id.back_img);
		backImageView.setImageResource(R.drawable.ic_menu);
		FrameLayout backLayout = (FrameLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(new MenuToggleListener(this));
	}

	/**
	 * Starts on the memory tab, matching the page that initViewPager opens.
	 */
	private void initTabs() {
		tabSelectView = (TabSelectView) findViewById(R.id.table_selected_view);
		tabSelectView.setCurrentSelected(TabSelectView.TAB_MEMORY);
		tabSelectView.setTabSelectedChangedListener(new TabSelectListener(this));
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		MemoryFragment memoryFragment = MemoryFragment.newInstance();
		AppManagerFragment appManagerFragment = AppManagerFragment.newInstance();
		SettingsFragment settingsFragment = SettingsFragment.newInstance();
		fragments.add(memoryFragment);
		fragments.add(appManagerFragment);
		fragments.add(settingsFragment);

		pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager());
		pagerAdapter.setFragments(fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
		// With only three pages, a limit of 3 keeps every fragment created, so switching tabs
		// never rebuilds one.
		viewPager.setOffscreenPageLimit(3);

		currentTab = TAB_MEMORY;
		viewPager.setCurrentItem(currentTab);

	}

	/**
	 * setBehindContentView inflates the behind view first, and then the menu fragment is placed
	 * into its container. The fragment then gets listeners for item selection and for the menu
	 * opening.
	 */
	private void initSlidingMenu() {
		LeftMenuFragment menuFragment = LeftMenuFragment.newInstance();
		setBehindContentView(R.layout.sliding_menu);
		this.getSupportFragmentManager().beginTransaction().replace(R.id.sliding_fragment, menuFragment).commit();
		SlidingMenu slidingMenu = this.getSlidingMenu();

		slidingMenu.setBehindWidthRes(R.dimen.slidingmenu_offset);
		slidingMenu.setMode(SlidingMenu.LEFT);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setShadowDrawable(R.drawable.shadow);
		slidingMenu.setFadeDegree(0.35f);

		menuFragment.setListener(new MenuSelectListener(this));
		slidingMenu.setOnOpenListener(new LeftMenuOpenListener(this,
				menuFragment));
	}

	/**
	 * Starts only the alarms that AppSettings enables. A disabled setting starts nothing here and
	 * cancels nothing.
	 */
	private void initManagers() {
		AppSettings appSettings = AppSettings.getInstance(getBaseContext());
		AutoKillScheduler autoKillScheduler = AutoKillScheduler.getInstance(getBaseContext());
		if (appSettings.isShowNotification()) {
			autoKillScheduler.startNotificationAlarm();
		}

		if (appSettings.isAutoKillEnable()) {
			autoKillScheduler.startAutoKillAlarm();
		}
	}

	/**
	 * Compares the installed version code with the stored one. For example, stored 5 and installed
	 * 6 rebuilds the default ignore list and stores 6, so this runs once per upgrade; equal codes
	 * do nothing.
	 */
	private void checkVersionUpgrade() {
		int versionCode = PackageUtils.getVersionCode(this);
		int lastVersionCode = AppSettings.getInstance(this).getVersionCode();
		if (versionCode > lastVersionCode) {
			
			//update ignore list in new version
			TaskDataManager.initDefaultIgnoreList(this);
			
			AppSettings.getInstance(this).setVersionCode(versionCode);
		}
	}

	private void initInterstitialAd() {
		interstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_PLACEMENT_ID");
		interstitialAd.setAdListener(this);
		interstitialAd.loadAd();
	}

	/**
	 * setContentView comes first because the title, tab and pager init methods look up views in
	 * activity_main.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		initTitleBar();
		initTabs();
		initViewPager();
		initSlidingMenu();
		RateAppHelper.maybeShowRatePrompt(this);

		initManagers();
		checkVersionUpgrade();
		instance = this;
		initInterstitialAd();
	}

	/**
	 * Refreshes only the fragment at currentTab, cast to BaseFragment.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		((BaseFragment) fragments.get(currentTab)).refresh();
	}

	public void selectTab(int tab) {
		viewPager.setCurrentItem(tab);
	}

	public void refreshTab(int tab) {
		// Only TAB_APP_MANAGER has a refresh; other values do nothing.
		if (tab == TAB_APP_MANAGER) {
			((AppManagerFragment) fragments.get(TAB_APP_MANAGER)).refreshList();
		}
	}

	private boolean adLoaded = false;

	@Override
	protected void onDestroy() {
		// The ad is destroyed also when its load failed or has not ended, so it drops this activity.
		if(interstitialAd != null){
			interstitialAd.destroy();
		}
		
		super.onDestroy();
		instance = null;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		adLoaded = true;
	}

	/**
	 * Ad errors, clicks, display and dismissal are all ignored.
	 */
	@Override
	public void onError(Ad ad, com.facebook.ads.AdError error) {
	}

	@Override
	public void onAdClicked(Ad ad) {
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
	}
}
