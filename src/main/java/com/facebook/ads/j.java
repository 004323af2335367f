/*
 * An ad view for one placement and size that drives a com.facebook.ads.internal.h controller. The
 * constructor builds the controller and attaches a k listener. loadAd() and c() forward to it, and
 * window visibility changes reach it as e.f() or e.e(). destroy() releases it and nulls e, after
 * which every call guarded by e != null does nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.c_2;
import com.facebook.ads.internal.e_2;

public class j extends RelativeLayout implements Ad
{

    AdListener g;
    final DisplayMetrics b;
    com.facebook.ads.internal.h e; 
    final AdSize c;
    private final String d;
    ImpressionListener h;
    View i_2;
    boolean j;
    private static final c_2 a = c_2.ADS;
    /**
     * volatile makes the start flag written in loadAd() visible across threads.
     */
    private volatile boolean f;    

    public j(Context context, String placementId, AdSize adSize)
    {
        super(context);
        j = false;
        // Null and INTERSTITIAL sizes fail fast with IllegalArgumentException, before any
        // controller is made.
        if(adSize == null || adSize == AdSize.INTERSTITIAL)
            throw new IllegalArgumentException("adSize");
        b = getContext().getResources().getDisplayMetrics();
        c = adSize;
        d = placementId;
        // The public AdSize is converted to the internal e_2 form, and both forms go to the
        // controller along with c_2.ADS and 1.
        e_2 internalAdSize = com.facebook.ads.internal.util.i.a(adSize);
        e = new com.facebook.ads.internal.h(context, d, internalAdSize, adSize, a, 1);
        // The listener is attached right after construction, so it is in place before loadAd()
        // starts the controller.
        e.a(new k(this));
    }


    @Override
    public void loadAd()
    {
        // The first call starts the controller, later calls go to it again
        if(!f)
        {
            e.b();
            f = true;
        } else
        if(e != null)
            e.g();
    }

    @Override
    public void destroy()
    {
        if(e != null)
        {
            // e is nulled after e.d(), so later null-guarded calls become no-ops instead of
            // reaching a released controller.
            e.d();
            e = null;
        }
        removeAllViews();
        i_2 = null;
    }

    public void c()
    {
        if(e != null)
            e.h();
    }

    @Override
    protected void onConfigurationChanged(Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
        // There is nothing to resize before an ad view is held or after destroy() clears it.
        if(i_2 != null)
            com.facebook.ads.internal.util.i.a(b, i_2, c);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility)
    {
        super.onWindowVisibilityChanged(visibility);
        if(e != null)
            if(visibility == 0)
                e.f();
            else
            if(visibility == 8)
                e.e();
    }

    public void setAdListener(AdListener adListener) {
        this.g=adListener;
    }

    @Deprecated
    public void setImpressionListener(ImpressionListener impressionListener) {
        this.h=impressionListener;        
    }

}
