package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad service: the callbacks of an ad load.
 */
public interface AdListener {
    /** The ad has loaded. */
    void a(Ad ad);

    /** The load failed with the given error. */
    void a(Ad ad, h adError);

    /** The ad was clicked. */
    void b(Ad ad);
}
