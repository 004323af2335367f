/*
 * Callback through which LeftMenuFragment reports a newly chosen entry as one item number.
 */
package com.zaldetia.taskkiller.pro.fragment;

public interface LeftMenuListener {
    public abstract void onMenuSelected(int item);
}
