package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for the Facebook Audience Network ad service: a native ad. The service is not here, so
 * every load answers the listener with an error; no ad ever loads and its content is null.
 */
public class NativeAd implements Ad {
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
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

    /** The ad's icon; null, no ad is loaded. */
    public Drawable getAdIcon() {
        return null;
    }

    /** The ad's cover image; null, no ad is loaded. */
    public Drawable getAdCoverImage() {
        return null;
    }

    /** The ad's title; null, no ad is loaded. */
    public String getAdTitle() {
        return null;
    }

    /** The ad's social context; null, no ad is loaded. */
    public String getAdSocialContext() {
        return null;
    }

    /** The ad's call to action; null, no ad is loaded. */
    public String getAdCallToAction() {
        return null;
    }

    /**
     * Registers the view that shows the ad; with no ad loaded there is nothing to register.
     */
    public void registerViewForInteraction(View view) {
    }

    /**
     * Shows an ad image in the view.
     */
    public static void downloadAndDisplayImage(Drawable image, ImageView view) {
        view.setImageDrawable(image);
    }
}
