// Stand-in for com.google.android.gms.ads.InterstitialAd (Google Mobile Ads full-screen ad), which is not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Full-screen ad that never has an ad: it keeps its settings, but no ad is ever loaded, so isLoaded
 * answers false and the listener is never called.
 */
public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Nothing is requested: without the ad service no ad ever loads.
     */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * There is never a loaded ad to show.
     */
    public void show() {
    }
}
