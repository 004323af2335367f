package com.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Stand-in for the pull-to-refresh library: a {@linkplain PullRefreshView} around a ListView. The
 * pull header is the ListView's first header view, so list positions start one after it.
 */
public class PullToRefreshListView extends PullRefreshView<ListView> {

	public PullToRefreshListView(final Context context) {
		this(context, null);
	}

	public PullToRefreshListView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(final Context context, final AttributeSet attrs) {
		return new ListView(context);
	}

	@Override
	protected void addIndicator(final PullIndicator indicator) {
		getRefreshableView().addHeaderView(indicator, null, false);
	}

	/**
	 * Ready when the list is empty or its first row is shown from its top.
	 */
	@Override
	protected boolean isReadyForPull() {
		final ListView list = getRefreshableView();
		if (list.getChildCount() == 0) {
			return true;
		}
		return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getListPaddingTop();
	}

	public void setAdapter(final ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	public void setEmptyView(final View emptyView) {
		getRefreshableView().setEmptyView(emptyView);
	}
}
