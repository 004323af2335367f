package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network ad service: the interstitial ad. The service is not
 * here, so every load answers the listener with an error and nothing is ever shown.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads: the listener is told at once that no ad is available.
     */
    @Override
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError());
        }
    }

    /**
     * Cleans up: the listener is dropped.
     */
    @Override
    public void destroy() {
        listener = null;
    }
}
