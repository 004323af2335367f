package com.zaldetia.taskkiller.pro.activity;

import com.talmetec.MainNavigator;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.zaldetia.taskkiller.pro.fragment.LeftMenuListener;

class MenuSelectListener implements LeftMenuListener {
    final MainActivity mainActivity;

    MenuSelectListener(MainActivity activity) {
        mainActivity = activity;
    }

    /**
     * Passes the item number to MainNavigator first and then calls toggle() on the sliding menu if
     * it exists.
     */
    public void onMenuSelected(int item) {
        MainNavigator.handleAction(mainActivity, item);
        SlidingMenu menu = mainActivity.getSlidingMenu();
        if (menu != null) {
            menu.toggle();
        }
    }
}
