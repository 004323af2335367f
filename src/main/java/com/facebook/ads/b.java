/*
 * Builds an AdChoices badge for a NativeAd: a RelativeLayout sized from the ad's AdChoices icon
 * plus padding, holding the downloaded icon image and an "AdChoices" text label. Touches go to a c
 * listener bound to this view. a() measures the label and hands the start and end widths to the d
 * animation and the e listener.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class b extends RelativeLayout
{
    final Context a;
    final NativeAd b;
    TextView e;

    private final DisplayMetrics c;
    /**
     * Set true when a() starts the expansion; the constructor leaves it false.
     */
    boolean d;

    public b(Context context, NativeAd nativeAd)
    {
        super(context);
        d = false;
        a = context;
        b = nativeAd;
        c = a.getResources().getDisplayMetrics();
        w adChoicesIcon = b.m();
        // The outer size is the icon size plus 4 dp in width and 2 dp in height, converted to
        // pixels; a 16x16 icon at density 2 gives 40x36.
        setLayoutParams(new android.widget.RelativeLayout.LayoutParams(Math.round((4 + adChoicesIcon.b()) * c.density), Math.round((2 + adChoicesIcon.c()) * c.density)));
        setOnTouchListener(new c(this));
        ImageView adChoicesImageView = new ImageView(a);
        addView(adChoicesImageView);
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(Math.round(adChoicesIcon.b() * c.density), Math.round(adChoicesIcon.c() * c.density));
        // Rule 9 is ALIGN_PARENT_LEFT and rule 15 with -1 is CENTER_VERTICAL set to true, so the
        // icon sits at the left, centred vertically.
        layoutParams.addRule(9);
        layoutParams.addRule(15, -1);
        layoutParams.setMargins(Math.round(4F * c.density), Math.round(2F * c.density), Math.round(2F * c.density), Math.round(2F * c.density));
        adChoicesImageView.setLayoutParams(layoutParams);
        NativeAd.downloadAndDisplayImage(adChoicesIcon, adChoicesImageView);
        e = new TextView(a);
        addView(e);
        // -2 is WRAP_CONTENT, for the label's height.
        android.widget.RelativeLayout.LayoutParams adChoicesTextLayoutParams = new android.widget.RelativeLayout.LayoutParams(0, -2);
        adChoicesTextLayoutParams.addRule(11, adChoicesImageView.getId());
        adChoicesTextLayoutParams.addRule(15, -1);
        e.setLayoutParams(adChoicesTextLayoutParams);
        e.setSingleLine();
        e.setText("AdChoices");
        e.setTextSize(10F);
        e.setTextColor(0xffbdc1c9);
        d = false;
    }

    // Animates the view wide enough to show the "AdChoices" label
    final void a()
    {
        Paint paint = new Paint();
        paint.setTextSize(e.getTextSize());
        // The target adds the measured label plus 4 dp to the current width; a 100 px label at
        // density 2 on a 40 px view gives 148.
        int expandedWidth = Math.round(paint.measureText("AdChoices") + 4F * c.density) + getWidth();
        int originalWidth = getWidth();
        d = true;
        Animation animation = new d(this, originalWidth, expandedWidth);
        animation.setAnimationListener(new e(this, expandedWidth, originalWidth));
        animation.setDuration(300L);
        // Fill-after keeps the view at the animation's end state once the 300 ms run finishes.
        animation.setFillAfter(true);
        startAnimation(animation);
    }
}
