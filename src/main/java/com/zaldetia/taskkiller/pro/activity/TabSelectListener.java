package com.zaldetia.taskkiller.pro.activity;

import com.talmetec.UsageTracker;
import com.ui.view.TabChangeListener;

class TabSelectListener implements TabChangeListener {
    final MainActivity mainActivity;

    TabSelectListener(MainActivity activity) {
        mainActivity = activity;
    }

    /**
     * A click on the tab already shown is ignored. tabsReady is set before the page switch so
     * PageChangeListener counts the change as a tab click.
     */
    public void onTabChanged(int previousId, int currentId) {
        // tab ids are page indices offset by 255
        int currentTabIndex = currentId - 255;
        if (currentTabIndex != mainActivity.currentTab) {
            mainActivity.tabsReady = true;
            mainActivity.viewPager.setCurrentItem(currentTabIndex);
            // Ids are page plus 255, e.g. 256 is page 1 and 257 is page 2.
            if (currentId == 256) {
                UsageTracker.tapAppManager();
            } else if (currentId == 257) {
                UsageTracker.tapSettings();
            }
        }
    }
}
