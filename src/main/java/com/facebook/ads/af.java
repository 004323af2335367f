/*
 * Receives the result of an ad request for a NativeAdsManager. An error goes to b.g as adError.b()
 * when b.g is set. A success starts one media-caching call per ad through q.a, and each call gets
 * its own ag that shares the result array and counter made here.
 */
package com.facebook.ads;

import com.facebook.ads.internal.b_2;
import com.facebook.ads.internal.i;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

class af implements i.a {
    final NativeAdsManager b;
    final EnumSet a;

    af(NativeAdsManager nativeAdsManager, EnumSet enumSet)
    {
        super();
        b = nativeAdsManager;
        a = enumSet;
    }

    @Override
    public void a(b_2 adError)
    {
        if(b.g != null)
            b.g.a(adError.b());
    }

    // Caches the requested media of every ad before the ads are handed out
    @Override
    public void a(final List nativeData)
    {
        final NativeAd nativeAds[] = new NativeAd[nativeData.size()];
        // A one-element array gives all the ag callbacks one shared, mutable completion count.
        final int completedCount[] = { 0 };
        for(int adIndex = 0; adIndex < nativeData.size(); adIndex++)
        {
            com.facebook.ads.internal.adapters.aa nativeAdData = (com.facebook.ads.internal.adapters.aa)nativeData.get(adIndex);
            // Room for the icon and image URLs; when neither flag matches, q.a still gets an empty
            // list.
            ArrayList mediaUrls = new ArrayList(2);
            if(a.contains(NativeAd.MediaCacheFlag.ICON) && nativeAdData.i() != null)
                mediaUrls.add(nativeAdData.i().a());
            if(a.contains(NativeAd.MediaCacheFlag.IMAGE) && nativeAdData.j() != null)
            {
                mediaUrls.add(nativeAdData.j().a());
            }
            com.facebook.ads.internal.util.q.a(
                b.b, mediaUrls, 
                new ag(this, nativeAds, adIndex, nativeData, completedCount));
        }
    }
}
