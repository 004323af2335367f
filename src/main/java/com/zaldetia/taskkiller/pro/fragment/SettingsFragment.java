/*
 * Settings screen with three toggles: auto start, the memory notification and the auto-kill toast.
 * Each toggle's selected state is read from AppSettings when the view is created. A tap flips the
 * state, reports it to UsageTracker and saves it. The notification toggle also starts or stops the
 * notification alarm through AutoKillScheduler. The screen also loads a native ad, and its
 * container stays hidden until FragmentAdListener reports the ad as loaded.
 */
package com.zaldetia.taskkiller.pro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmetec.UsageTracker;
import com.facebook.ads.Ad;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.zaldetia.taskkiller.pro.R;
import com.zaldetia.taskkiller.pro.core2.AppSettings;
import com.zaldetia.taskkiller.pro.core2.AutoKillScheduler;

/**
 * Fragment for the settings screen.
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout optimizeToastLayout, autoStartLayout, notificationLayout;
    private ImageView optimizeToastButton, notificationButton;
    private ImageView autoStartButton;

    private NativeAd nativeAd;
    private LinearLayout adContainer;

    public SettingsFragment() {

    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void refresh() {
    }

    /**
     * The clicked row is matched by identity against the three layouts registered in onCreateView;
     * clicks from any other view change nothing.
     */
    @Override
    public void onClick(View v) {
        AutoKillScheduler autoKillScheduler = AutoKillScheduler.getInstance(getContext());
        if (v == autoStartLayout) {
            // The new state is the inverse of the button's current selection, so the button's
            // selected state is the value written to settings.
            boolean isSelected = !autoStartButton.isSelected();
            autoStartButton.setSelected(isSelected);
            UsageTracker.autoStart(isSelected);
            AppSettings.getInstance(getContext()).setAutoStart(isSelected);
        } else if (v == notificationLayout) {
            boolean isSelected = !notificationButton.isSelected();
            notificationButton.setSelected(isSelected);
            UsageTracker.showNotification(isSelected);
            AppSettings.getInstance(getContext()).setShowNotification(isSelected);
            // The alarm follows the setting immediately, so notifications refresh from now on or
            // stop and are cleared at once.
            if (isSelected) {
                autoKillScheduler.startNotificationAlarm();
            } else {
                autoKillScheduler.stopNotificationAlarm();
            }
        } else if (v == optimizeToastLayout) {
            boolean isSelected = !optimizeToastButton.isSelected();
            optimizeToastButton.setSelected(isSelected);
            UsageTracker.optToast(isSelected);
            AppSettings.getInstance(getContext()).setAutoKillToastEnable(isSelected);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);

        autoStartLayout = rootView.findViewById(R.id.auto_start_layout);
        notificationLayout = rootView.findViewById(R.id.show_notification_layout);
        optimizeToastLayout = rootView.findViewById(R.id.optimize_toast_layout);

        autoStartButton = rootView.findViewById(R.id.auto_start_button);
        notificationButton = rootView.findViewById(R.id.notification_button);
        optimizeToastButton = rootView.findViewById(R.id.optimize_toast_button);

        autoStartLayout.setOnClickListener(this);
        notificationLayout.setOnClickListener(this);
        optimizeToastLayout.setOnClickListener(this);

        // The buttons reflect the stored values, using the AppSettings defaults when nothing is
        // saved: true for all three.
        AppSettings appSettings = AppSettings.getInstance(getContext());
        autoStartButton.setSelected(appSettings.isAutoStart());
        notificationButton.setSelected(appSettings.isShowNotification());
        optimizeToastButton.setSelected(appSettings.isAutoKillToastEnable());

        adContainer = rootView.findViewById(R.id.native_ad_container);
        // Hidden until an ad arrives, so no empty space shows when loading fails.
        adContainer.setVisibility(View.GONE);
        loadAd();
        return rootView;
    }

    private void loadAd() {
        // Reuses one NativeAd per fragment instance and only attaches the listener when creating
        // it.
        if (null == nativeAd) {
            nativeAd = new NativeAd(getContext(), "YOUR_PLACEMENT_ID");
            nativeAd.setAdListener(new FragmentAdListener(this));
        }
        nativeAd.loadAd();
    }


    private LinearLayout adView;

    public void onAdLoaded(Ad ad) {

        // Ignores callbacks for any ad other than this fragment's own, and callbacks that arrive
        // after the fragment has lost its context.
        if (ad != nativeAd || null == getContext()) {
            return;
        }
        adContainer.setVisibility(View.VISIBLE);

        // Inflate Native Ad into Container
        adView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.facebook_ad_unit, adContainer, false);
        adContainer.addView(adView);

        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(this.nativeAd.getAdCallToAction());
        nativeAdTitle.setText(this.nativeAd.getAdTitle());
        nativeAdSocialContext.setText(this.nativeAd.getAdSocialContext());

        // Downloading and setting the ad icon.
        NativeAd.downloadAndDisplayImage(this.nativeAd.getAdIcon(), nativeAdIcon);

        this.nativeAd.getAdCoverImage();
        nativeAdMedia.setNativeAd(this.nativeAd);

        // Add adView to a container.
        this.nativeAd.registerViewForInteraction(adView);
    }
}
