/*
 * d() reports an impression of the held NativeAd to g when g is set, and to f when f is an
 * ImpressionListener; a() always returns false.
 */
package com.facebook.ads;

class aa extends com.facebook.ads.internal.adapters.f {
    final NativeAd a;

    aa(NativeAd nativeAd)
    {
        super();
        a = nativeAd;
    }

    @Override
    public boolean a()
    {
        return false;
    }

    @Override
    public void d()
    {
        if(a.g != null)
            a.g.onLoggingImpression(a);
        // Skipped when f is the same object as g, so one object is not notified twice.
        if((a.f instanceof ImpressionListener) && a.f != a.g)
            ((ImpressionListener)a.f).onLoggingImpression(a);
    }

    @Override
    public void e()
    {
    }
}
