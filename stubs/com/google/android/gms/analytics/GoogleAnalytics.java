package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for the Google Analytics service: hands out trackers.
 */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * A tracker for the given configuration resource; the service's settings in it are not read.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
