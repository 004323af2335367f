package com.facebook.ads;

/**
 * Implementations pair a() to load with b() to release what was loaded.
 */
public interface Ad {
    /**
     * Initiates a request to load an ad.
     */
    void a();

    /**
     * Clean up the ad.
     */
    void b();
}
