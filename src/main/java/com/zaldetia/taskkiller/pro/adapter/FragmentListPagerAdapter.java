package com.zaldetia.taskkiller.pro.adapter;

import android.support.v4.c.ba;
import android.support.v4.c.bm;
import android.support.v4.c.cb;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter backed by a plain list of fragments that can be replaced as a whole.
 */
public class FragmentListPagerAdapter extends cb {
	

	private List fragments = new ArrayList();
	private bm fragmentManager;

	public FragmentListPagerAdapter(bm fm) {
		super(fm);
		
		fragmentManager = fm;
	}

	@Override
	public ba a(int idx) {
		// idx must be within the list; List.get throws otherwise.
		return (ba) fragments.get(idx);
	}

	/**
	 * Replaces the adapter's fragments.
	 */
	public void setFragments(List newFragments) {

		// The new list is kept by reference, not copied.
		fragments = newFragments;
		c();
	}

	@Override
	public int b() {
		return fragments.size();
	}

}
