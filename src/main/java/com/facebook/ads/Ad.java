package com.facebook.ads;

/**
 * Implementations pair loadAd() to load with destroy() to release what was loaded.
 */
public interface Ad {
    /**
     * Initiates a request to load an ad.
     */
    void loadAd();

    /**
     * Clean up the ad.
     */
    void destroy();
}
