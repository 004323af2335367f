package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network ad service: the interstitial ad. The service is not
 * here, so every load answers the listener with an error and nothing is ever shown.
 */
public class m implements Ad {
    private InterstitialAdListener listener;

    public m(Context context, String placementId) {
    }

    public void a(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads: the listener is told at once that no ad is available.
     */
    @Override
    public void a() {
        if (listener != null) {
            listener.a(this, new h());
        }
    }

    /**
     * Cleans up: the listener is dropped.
     */
    @Override
    public void b() {
        listener = null;
    }

    /**
     * Destroys the interstitial, same as b().
     */
    public void d() {
        b();
    }
}
