package com.zaldetia.taskkiller.pro.activity;

import android.support.v4.view.ViewPager;

import com.talmetec.UsageTracker;
import com.ui.view.TabSelectView;
import com.zaldetia.taskkiller.pro.fragment.BaseFragment;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity mainActivity;

    PageChangeListener(MainActivity activity) {
        mainActivity = activity;
    }

    /**
     * Refreshes the page just shown and mirrors it on the tab bar as position + TAB_MEMORY (255),
     * e.g. page 1 becomes id 256.
     */
    public void onPageSelected(int position) {
        BaseFragment fragment = (BaseFragment) mainActivity.fragments.get(position);
        fragment.refresh();

        mainActivity.currentTab = position;
        mainActivity.tabSelectView.setCurrentSelected(position + TabSelectView.TAB_MEMORY);
        // page changes not started by a tab click count as swipes
        if (!mainActivity.tabClicked) {
            UsageTracker.swipeAppManager();
        }
        // Reset after every change, so the next change counts as a swipe unless a tab click sets
        // it again.
        mainActivity.tabClicked = false;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }
}
