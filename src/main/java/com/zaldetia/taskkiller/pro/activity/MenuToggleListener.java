package com.zaldetia.taskkiller.pro.activity;

import android.view.View;

import com.talmetec.UsageTracker;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class MenuToggleListener implements View.OnClickListener {

    /**
     * 引用MainActivity
     */ 
    final MainActivity mainActivity;

    MenuToggleListener(MainActivity activity) {
        mainActivity = activity;
    }

    /**
     * Does nothing until the sliding menu exists. The tap is tracked, depending on isMenuShowing(),
     * before toggle() is called.
     */
    public void onClick(View v) {
        SlidingMenu menu = mainActivity.getSlidingMenu();
        if (menu != null) {
            if (!menu.isMenuShowing()) {
                UsageTracker.tapMenu();
            }
            menu.toggle();
        }
    }
}
