/*
 * Shows up to four native ads as icon-and-title rows inside a given container. The constructor
 * inflates the layout into the container, collects the icon, name and row views for each slot,
 * hides the container and then starts one ad request per slot. Each load callback arrives through
 * a listener made for that slot. The first matching load reveals the container, and every matching
 * load fills in and registers its own row.
 */
package com.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.zaldetia.taskkiller.pro.R;

public class FacebookTrendingAdUnit {

  private Context context; 
  private ImageView[] icons = new ImageView[4];
  private TextView[] names = new TextView[4];
  private LinearLayout[] layouts = new LinearLayout[4];
  private ViewGroup container;
  /**
   * Set by the first matching load so that the container is made visible only once.
   */
  boolean adShown = false;
  private NativeAd ads[] =  new NativeAd[4];
  private String[] placementIds = {
      "YOUR_PLACEMENT_ID_1",
      "YOUR_PLACEMENT_ID_2",
      "YOUR_PLACEMENT_ID_3",
      "YOUR_PLACEMENT_ID_4"
  };
	
public FacebookTrendingAdUnit(Context context, ViewGroup container){

  View adView = LayoutInflater.from(context).inflate(R.layout.facebook_trending_ad_unit, container, false);
  container.addView(adView);
  
  this.context = context;
  this.container = container;

  icons[0] = (ImageView) adView.findViewById(R.id.app_icon1);
  icons[1] = (ImageView) adView.findViewById(R.id.app_icon2);
  icons[2] = (ImageView) adView.findViewById(R.id.app_icon3);
  icons[3] = (ImageView) adView.findViewById(R.id.app_icon4);

  names[0] = (TextView) adView.findViewById(R.id.app_name1);
  names[1] = (TextView) adView.findViewById(R.id.app_name2);
  names[2] = (TextView) adView.findViewById(R.id.app_name3);
  names[3] = (TextView) adView.findViewById(R.id.app_name4);

  layouts[0] = (LinearLayout) adView.findViewById(R.id.layout1);
  layouts[1] = (LinearLayout) adView.findViewById(R.id.layout2);
  layouts[2] = (LinearLayout) adView.findViewById(R.id.layout3);
  layouts[3] = (LinearLayout) adView.findViewById(R.id.layout4);

  // The container stays hidden until an ad arrives, so if no ad ever loads, no empty rows are
  // shown.
  container.setVisibility(View.GONE);
  loadAds();
}

    private void loadAds() {

      for (int i = 0; i < 4; i++) {
        // Skips slots that already hold an ad, so a repeated call does not replace a pending
        // request.
        if (ads[i] == null) {
          ads[i] = new NativeAd(context, placementIds[i]);
          ads[i].setAdListener(new AdItemListener(this, i));
          ads[i].loadAd();
        }
      }
    }

  public void onAdLoaded(Ad ad, int i) {
    // Ignores any callback whose ad is not the one currently held in slot i.
    if (ad == ads[i]) {
      if (!adShown) {
        adShown=!adShown;
        container.setVisibility(View.VISIBLE);
      }

      names[i].setText(ads[i].getAdTitle());
      NativeAd.downloadAndDisplayImage(ads[i].getAdIcon(), icons[i]);
      ads[i].registerViewForInteraction(layouts[i]);
    }
  }
  
  
}
