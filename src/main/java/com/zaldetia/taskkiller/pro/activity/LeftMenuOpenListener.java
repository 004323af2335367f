/*
 * When the sliding menu opens, highlights the left menu entry for MainActivity's current tab, with
 * MainNavigator mapping the tab index to a menu index.
 */
package com.zaldetia.taskkiller.pro.activity;

import com.talmetec.MainNavigator;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.zaldetia.taskkiller.pro.fragment.LeftMenuFragment;

class LeftMenuOpenListener implements SlidingMenu.OnOpenListener {
    final MainActivity mainActivity;
    final LeftMenuFragment leftMenu;

    LeftMenuOpenListener(MainActivity activity, LeftMenuFragment menu) {
        mainActivity = activity;
        leftMenu = menu;
    }

    public void onOpen() {
        leftMenu.selectItem(MainNavigator.toMenuItem(mainActivity.currentTab));
    }
}
