/*
 * Base for the app's pages: each subclass supplies refresh(), and onResume logs a show event under
 * the subclass's tag while visible.
 */
package com.zaldetia.taskkiller.pro.fragment;

import android.support.v4.app.Fragment;

import com.talmetec.Logger;

public abstract class BaseFragment extends Fragment {

    protected String tag = "BaseFragment";

    public abstract void refresh();

    /**
     * 显示时记录log
     */
    @Override
    public void onResume() {
        if (isVisible()) {
            Logger.log(tag, "show");
        }
        super.onResume();
    }
}
