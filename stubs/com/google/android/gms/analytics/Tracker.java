package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Google Analytics service: a sent hit is logged, not uploaded.
 */
public class Tracker {
    /**
     * Logs the hit's fields as one line under the tag "Tracker".
     */
    public void send(Map<String, String> hit) {
        Log.i("Tracker", hit.toString());
    }
}
