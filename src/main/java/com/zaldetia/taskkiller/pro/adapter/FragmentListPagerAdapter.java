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

}
