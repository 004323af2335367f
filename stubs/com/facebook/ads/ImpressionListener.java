package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad service: told when an ad is seen.
 */
public interface ImpressionListener {
    /** An impression of the ad was logged. */
    void onLoggingImpression(Ad ad);
}
