/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry here serves. It keeps the
 * SDK's names for the members the app calls; every ad request is answered "no ad".
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
