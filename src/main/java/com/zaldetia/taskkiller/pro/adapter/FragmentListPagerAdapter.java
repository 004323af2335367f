package com.zaldetia.taskkiller.pro.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter backed by a plain list of fragments that can be replaced as a whole.
 */
public class FragmentListPagerAdapter extends FragmentPagerAdapter {
	

	private List fragments = new ArrayList();
	private FragmentManager fragmentManager;

	public FragmentListPagerAdapter(FragmentManager fm) {
		super(fm);
		
		fragmentManager = fm;
	}

	@Override
	public Fragment getItem(int idx) {
		// idx must be within the list; List.get throws otherwise.
		return (Fragment) fragments.get(idx);
	}

	/**
	 * Replaces the adapter's fragments.
	 */
	public void setFragments(List newFragments) {

		// The new list is kept by reference, not copied.
		fragments = newFragments;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	/**
	 * Each fragment has its own id, so a fragment from a replaced list is not found again by its
	 * position.
	 */
	@Override
	public long getItemId(int position) {
		return System.identityHashCode(fragments.get(position));
	}

	/**
	 * A fragment that is no longer in the list is reported gone, so the pager drops its page.
	 */
	@Override
	public int getItemPosition(Object object) {
		int index = fragments.indexOf(object);
		return index < 0 ? POSITION_NONE : index;
	}

}
