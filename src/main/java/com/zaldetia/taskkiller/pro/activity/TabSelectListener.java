package com.zaldetia.taskkiller.pro.activity;

import com.talmetec.UsageTracker;
import com.ui.view.TabChangeListener;
import com.ui.view.TabSelectView;

class TabSelectListener implements TabChangeListener {
    final MainActivity mainActivity;

    TabSelectListener(MainActivity activity) {
        mainActivity = activity;
    }

    /**
     * A click on the tab already shown is ignored. tabClicked is set before the page switch so
     * PageChangeListener counts the change as a tab click.
     */
    public void onTabChanged(int previousId, int currentId) {
        // tab ids are page indices offset by TAB_MEMORY (255)
        int currentTabIndex = currentId - TabSelectView.TAB_MEMORY;
        if (currentTabIndex != mainActivity.currentTab) {
            mainActivity.tabClicked = true;
            mainActivity.viewPager.setCurrentItem(currentTabIndex);
            // Ids are page plus 255, e.g. 256 is page 1 and 257 is page 2.
            if (currentId == TabSelectView.TAB_APP) {
                UsageTracker.tapAppManager();
            } else if (currentId == TabSelectView.TAB_SETTINGS) {
                UsageTracker.tapSettings();
            }
        }
    }
}
