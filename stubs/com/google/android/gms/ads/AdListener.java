// Stand-in for the ad listener of Google Mobile Ads (com.google.android.gms.ads.AdListener), which is not rebuilt.
package com.google.android.gms.ads;

/**
 * Callbacks for an ad's life cycle. Each does nothing unless overridden.
 */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
