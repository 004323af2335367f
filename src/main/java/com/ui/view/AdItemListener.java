/*
 * Forwards a native ad's load callback to the ad unit that owns it, tagged with the slot index the
 * ad was created for, so one unit can serve four ads.
 */
package com.ui.view;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

class AdItemListener implements AdListener {
  final FacebookTrendingAdUnit adUnit;
  final int index;

  AdItemListener(FacebookTrendingAdUnit adUnit, int index) {
    this.adUnit = adUnit;
    this.index = index;
  }

  @Override
  public void onAdLoaded(Ad ad) {
    adUnit.onAdLoaded(ad, index);
  }

  @Override
  public void onError(Ad ad, com.facebook.ads.AdError error) {
  }

  @Override
  public void onAdClicked(Ad ad) {
  }
}
