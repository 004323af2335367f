/*
 * Passes the native ad's load callback to SettingsFragment.onAdLoaded; ad errors and clicks are
 * received and ignored.
 */
package com.zaldetia.taskkiller.pro.fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

class FragmentAdListener implements AdListener {

    final SettingsFragment fragment;

    FragmentAdListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        fragment.onAdLoaded(ad);
    }

    @Override
    public void onError(Ad ad, com.facebook.ads.AdError error) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
