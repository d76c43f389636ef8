// Stand-in for the banner sizes of Google Mobile Ads (com.google.android.gms.ads.AdSize), which is not rebuilt.
package unnamed;

/**
 * Size of a banner ad.
 */
public class AdSizes {

    /** The standard banner. */
    public static final AdSizes BANNER = new AdSizes();

    private AdSizes() {
    }
}
