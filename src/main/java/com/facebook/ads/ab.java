/*
 * Pages the NativeAds gathered by d() into a view pager. Each page's view comes from
 * NativeAdView.a when c.f is set, and from c.e otherwise. destroyItem releases a page through the
 * same branch. The list alone gives the count and positions, so no page shows until d() has filled
 * it.
 */
package com.facebook.ads;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

class ab extends PagerAdapter {
    final NativeAdScrollView c;
    private List d;

    public ab(NativeAdScrollView nativeAdScrollView)
    {
        super();
        d = new ArrayList();
        c = nativeAdScrollView;
    }

    @Override
    public int getItemPosition(Object obj)
    {
        // -2 is PagerAdapter.POSITION_NONE, which makes the pager rebuild that page after
        // notifyDataSetChanged().
        int i = d.indexOf(obj);
        if(i >= 0)
            return i;
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i)
    {
        View view;
        if(c.f != null)
            view = NativeAdView.a(c.c,(NativeAd)d.get(i), c.f, c.j);
        else
            view = c.e.a((NativeAd)d.get(i), i);
        viewGroup.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj)
    {
        // The index can lie past a list that d() has since shortened; the release step is then
        // skipped, but the view is still removed.
        if(i < d.size())
            if(c.f != null)
                ((NativeAd)d.get(i)).o();
            else
                c.e.a((NativeAd)d.get(i), (View)obj);
        viewGroup.removeView((View)obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj)
    {
        return view == obj;
    }

    @Override
    public int getCount()
    {
        return d.size();
    }

    public void d()
    {
        int i;
        d.clear();
        // Takes at most c.g ads, capped by c.d.b(); for example, c.g of 5 with 3 available fills 3
        // pages.
        i = Math.min(c.g, c.d.b());
        for(int j = 0; j < i; j++)
        {
            NativeAd nativeAd = c.d.c();
            nativeAd.a(true);
            d.add(nativeAd);
        }

        notifyDataSetChanged();
    }
}
