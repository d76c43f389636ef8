// Stand-in for the banner sizes of Google Mobile Ads (com.google.android.gms.ads.AdSize), which is not rebuilt.
package com.google.android.gms.ads;

/**
 * Size of a banner ad.
 */
public class AdSize {

    /** The standard banner. */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
