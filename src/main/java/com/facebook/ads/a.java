package com.facebook.ads;

/**
 * Empty bodies for every listener callback, so subclasses override only the ones they need.
 */
public abstract class a implements AdListener, ImpressionListener, InterstitialAdListener {

    @Override
    public void a(Ad ad, h adError) {

    }

    @Override
    public void a(Ad ad) {

    }

    @Override
    public void b(Ad ad) {

    }

    @Override
    public void c(Ad ad) {

    }

    @Override
    public void d(Ad ad) {

    }

    @Override
    public void e(Ad ad) {

    }
}
