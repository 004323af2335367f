/*
 * Gives every ad, impression and interstitial callback an empty body, so a subclass overrides only
 * the events it needs.
 */
package com.facebook.ads;

public abstract class AbstractAdListener implements AdListener, ImpressionListener, InterstitialAdListener {

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
