/*
 * Builds the sidebar menu: four main entries and three setting entries, each a TextView wired to
 * this fragment's click handler. A click highlights the tapped entry within its group, records it
 * through UsageTracker and reports one item number to the listener, 0 to 3 for the main group and
 * 4 to 6 for settings. selectedMenu and selectedSetting remember the choice so repeat clicks do
 * not report again, and selectItem sets the highlight from outside without reporting.
 */
package com.zaldetia.taskkiller.pro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talmetec.UsageTracker;
import com.zaldetia.taskkiller.pro.R;

public class LeftMenuFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Sizes match the counts bound in bindViews and looped over below.
     */
    private TextView[] menuViews = new TextView[4];
    private TextView[] settingViews = new TextView[3];

    private LeftMenuListener listener;
    /**
     * -1 means no entry of that group is chosen; the menu starts with home, index 0.
     */
    private int selectedMenu = 0;
    private int selectedSetting = -1;

    public static LeftMenuFragment newInstance() {
        return new LeftMenuFragment();
    }

    private void bindViews(View view) {
        /**
         * 绑定主菜单按钮
         */ 
        menuViews[0] = (TextView) view.findViewById(R.id.home_view);
        menuViews[1] = (TextView) view.findViewById(R.id.clean_memory_view);
        menuViews[2] = (TextView) view.findViewById(R.id.app_uninstall_view);
        menuViews[3] = (TextView) view.findViewById(R.id.app_backup_view);
        for (int i = 0; i < 4; ++i) {
            menuViews[i].setOnClickListener(this);
        }

        /**
         * 绑定设置按钮
         */
        settingViews[0] = (TextView) view.findViewById(R.id.settings_view);
        settingViews[1] = (TextView) view.findViewById(R.id.about_us_view);
        settingViews[2] = (TextView) view.findViewById(R.id.rate_us_view);
        for (int i = 0; i < 3; ++i) {
            settingViews[i].setOnClickListener(this);
        }

        // Highlights home at start to agree with selectedMenu = 0.
        menuViews[0].setSelected(true);
    }

    /**
     * Highlights the matching entry and clears the rest of the main group; the listener hears only
     * when the index differs from selectedMenu, which is then updated. A view from the other group
     * clears every entry here.
     */
    private void selectMenuView(View menuView) {
        for (int i = 0; i < 4; ++i) {
            if (menuView == menuViews[i]) {
                menuViews[i].setSelected(true);
                if (i != selectedMenu) {
                    selectedMenu = i;
                    if (listener != null) {
                        listener.onMenuSelected(i);
                    }
                }
            } else {
                menuViews[i].setSelected(false);
            }
        }
    }

    /**
     * Works like selectMenuView for the settings group but reports i + 4, so numbers follow on
     * from the main group: the about entry, index 1, is sent as 5.
     */
    private void selectSettingView(View selectedView) {
        for (int i = 0; i < 3; ++i) {
            if (selectedView == settingViews[i]) {
                settingViews[i].setSelected(true);
                if (i != selectedSetting) {
                    selectedSetting = i;
                    if (listener != null) {
                        listener.onMenuSelected(i + 4);
                    }
                }
            } else {
                settingViews[i].setSelected(false);
            }
        }
    }

    /**
     * The state fields are set to index before the select calls run, so those calls see no change
     * and never notify the listener; they only redo the highlight. An index outside 0 to 6 leaves
     * both fields alone and clears every highlight.
     */
    public void selectItem(int index) {
        TextView selectedView = null;
        if (index == 0) {
            selectedView = menuViews[0];
            selectedMenu = 0;
            selectedSetting = -1;
        } else if (index == 1) {
            selectedView = menuViews[1];
            selectedMenu = 1;
            selectedSetting = -1;
        } else if (index == 2) {
            selectedView = menuViews[2];
            selectedMenu = 2;
            selectedSetting = -1;
        } else if (index == 3) {
            selectedView = menuViews[3];
            selectedMenu = 3;
            selectedSetting = -1;
        } else if (index == 4) {
            selectedView = settingViews[0];
            selectedMenu = -1;
            selectedSetting = 0;
        } else if (index == 5) {
            selectedView = settingViews[1];
            selectedMenu = -1;
            selectedSetting = 1;
        } else if (index == 6) {
            selectedView = settingViews[2];
            selectedMenu = -1;
            selectedSetting = 2;
        }
        this.selectMenuView(selectedView);
        this.selectSettingView(selectedView);
    }

    public void setListener(LeftMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void refresh() {
    }

    /**
     * Each loop stops at its match, and the selection runs before the tap is tracked.
     */
    @Override
    public void onClick(View view) {
        //处理Menu部分的点击
        for (int i = 0; i < 4; ++i) {
            if (view == menuViews[i]) {
                selectMenuView(view);
                if (i == 0) {
                    UsageTracker.tapSidebarHome();
                } else if (i == 1) {
                    UsageTracker.tapSidebarCleanMemory();
                } else if (i == 2) {
                    UsageTracker.tapSidebarUninstall();
                } else if (i == 3) {
                    UsageTracker.tapSidebarBackup();
                }
                break;
            }
        }
        //处理Settings部分的点击
        for (int i = 0; i < 3; ++i) {
            if (view == settingViews[i]) {
                selectSettingView(view);
                if (i == 0) {
                    UsageTracker.tapSidebarSettings();
                } else if (i == 1) {
                    UsageTracker.tapSidebarAbout();
                } else if (i == 2) {
                    UsageTracker.tapSidebarRate();
                }
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View leftMenuView = inflater.inflate(R.layout.fragment_left_menu, container, false);
        bindViews(leftMenuView);
        return leftMenuView;
    }
}
