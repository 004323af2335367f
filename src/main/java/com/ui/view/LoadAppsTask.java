/*
 * Loads the installed apps in the background and installs them in the list. The owning view's
 * loading flag is set from onPreExecute until the end of onPostExecute. The refresh indicator and
 * empty-state content are reset whether or not a list came back.
 */
package com.ui.view;

import android.content.Context;
import android.os.AsyncTask;

import com.talmetec.AppUtils;
import com.zaldetia.taskkiller.pro.adapter.AppListAdapter;
import com.zaldetia.taskkiller.pro.model.AppItem;

import java.util.List;

class LoadAppsTask extends AsyncTask<Void, Void, List<AppItem>> {

	final InstalledAppListView view;

	LoadAppsTask(InstalledAppListView view) {
		this.view = view;
	}

	private void removeCurrentApp(List<AppItem> apps){
		String selfPackageName = view.getContext().getPackageName();
		int size = apps.size();
		// Only the first entry with this package is removed. Breaking right after the removal also
		// keeps the fixed size bound from indexing past the shortened list.
		for(int i = 0; i < size; i ++){
			AppItem appItem = apps.get(i);
			if(selfPackageName.equals(appItem.getPackageName())){
				apps.remove(i);
				break;
			}
		}
	}
	
	protected List<AppItem> loadApps(Void... params) {

		Context context = view.getContext();
		return context == null ? null : AppUtils.getInstalledAppItems(context
				.getPackageManager());
	}

	protected void onAppsLoaded(List<AppItem> result) {

		view.listView.onRefreshComplete();
		view.exceptionView.showContent();
		// A null result, as when the context is gone, keeps the previous apps and adapter.
		if (result != null) {
			removeCurrentApp(result);
			view.apps = result;
			view.listView.setAdapter(new AppListAdapter(view.getContext(), result));
		}

		super.onPostExecute(result);
		view.loading = false;
	}

	@Override
	protected List<AppItem> doInBackground(Void... params) {
		return loadApps(params);
	}

	@Override
	protected void onPostExecute(List<AppItem> result) {
		onAppsLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		view.loading = true;
		view.exceptionView.showLoading();
	}
}
