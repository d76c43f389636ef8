// Stand-in for the ad request of Google Mobile Ads (com.google.android.gms.ads.AdRequest), which is not rebuilt.
package com.google.android.gms.ads;

/**
 * An ad request. It carries nothing, since no ad is ever requested from a service.
 */
public class AdRequest {

    private AdRequest() {
    }

    /**
     * Builds an AdRequest.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
