/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry here serves. It keeps the
 * SDK's names for the members the app calls; every ad request is answered "no ad".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner's place in a layout; with no ad to fill it, it stays empty. */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
