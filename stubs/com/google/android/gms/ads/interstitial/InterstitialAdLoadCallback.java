/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry here serves. It keeps the
 * SDK's names for the members the app calls; every ad request is answered "no ad".
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
