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
            a.g.e(a);
        // Skipped when the same object is both listeners, so it hears one impression, not two.
        if((a.f instanceof ImpressionListener) && a.f != a.g)
            ((ImpressionListener)a.f).e(a);
    }

    @Override
    public void e()
    {
    }
}
