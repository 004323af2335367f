package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad service: the callbacks of an ad load.
 */
public interface AdListener {
    /** The ad has loaded. */
    void onAdLoaded(Ad ad);

    /** The load failed with the given error. */
    void onError(Ad ad, AdError adError);

    /** The ad was clicked. */
    void onAdClicked(Ad ad);
}
