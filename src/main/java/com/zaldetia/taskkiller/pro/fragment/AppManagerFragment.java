/*
 * Page fragment that hosts the installed app list view and forwards refresh requests to it.
 */
package com.zaldetia.taskkiller.pro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldetia.taskkiller.pro.R;
import com.ui.view.InstalledAppListView;

public class AppManagerFragment extends BaseFragment {

    private static final String TAG = "AppManagerFragment";

    private InstalledAppListView appListView;

    public AppManagerFragment() {
    }

    public static AppManagerFragment newInstance() {
        return new AppManagerFragment();
    }

    /**
     * Refreshes only once both a context and the list view exist, so calls before onCreateView or
     * after detach do nothing.
     */
    @Override
    public void refresh() {
        Context context = this.getContext();
        if (context != null && appListView != null) {
            appListView.refresh();
        }
    }

    /**
     * Triggers a full reload through loadApps instead of refresh, and needs only the view.
     */
    public void refreshList() {
        if (appListView != null) {
            appListView.loadApps();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_manager, container, false);
        appListView = (InstalledAppListView) view.findViewById(R.id.installed_app_list_view);
        // Sets the tag that BaseFragment.onResume logs under.
        this.tag = TAG;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
