package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad service: the callbacks of an interstitial.
 */
public interface InterstitialAdListener extends AdListener {
    /** The interstitial was shown. */
    void onInterstitialDisplayed(Ad ad);

    /** The interstitial was dismissed. */
    void onInterstitialDismissed(Ad ad);
}
