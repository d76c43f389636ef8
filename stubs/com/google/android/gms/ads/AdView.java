// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads banner view), which is not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSizes;

/**
 * Banner view that never shows an ad: it keeps its settings, but no ad service is reached, so it
 * stays empty and its listener is never called.
 */
public class AdView extends View {

    private AdSizes adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSizes adSize) {
        this.adSize = adSize;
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
}
