// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads banner view), which is not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Banner view that never shows an ad: it keeps its settings, but no ad service is reached, so it
 * stays empty and its listener is never called.
 */
public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Takes the banner's area, as the real view does while it has no ad: a BANNER is 320x50 dp.
     * (A plain View would take all the room its parent offers.)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null ? 0 : Math.round(320 * density);
        int height = adSize == null ? 0 : Math.round(50 * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Nothing is requested: without the ad service no ad ever loads.
     */
    public void loadAd(AdRequest request) {
    }
}
