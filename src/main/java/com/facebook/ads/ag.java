/*
 * Completion callback for one ad's media caching. It builds that ad's NativeAd into its own slot.
 * The callback that brings the shared count up to the list size hands the whole batch to the
 * manager.
 */
package com.facebook.ads;

import java.util.List;

class ag implements com.facebook.ads.internal.util.l {

    final af e;
    final NativeAd a[];
    final int b;
    final List c;
    final int d[];

    ag(final af prefetcher, final NativeAd[] ads, final int index, final List adList, final int[] completedCount){
        this.e=prefetcher;
        this.a=ads;
        this.b=index;
        this.c=adList;
        this.d=completedCount;
    }

    @Override
    public void a()
    {
        // Writing by index keeps the ads in list order, whatever order the callbacks finish in.
        a[b] = new NativeAd(e.b.b,(com.facebook.ads.internal.adapters.aa)c.get(b), null);
        d[0]++;
        // Once every ad is ready, publish the non-null ones to the manager
        if(d[0] == c.size())
        {
            e.b.i = true;
            // The manager's e is cleared and its f zeroed first, so this batch replaces any
            // earlier one instead of adding to it.
            e.b.e.clear();
            e.b.f = 0;
            NativeAd loadedAds[] = a;
            int count = loadedAds.length;
            for(int j = 0; j < count; j++)
            {
                NativeAd loadedAd = loadedAds[j];
                if(loadedAd != null)
                    e.b.e.add(loadedAd);
            }

            if(e.b.g != null)
                e.b.g.a();
        }
    }
}
