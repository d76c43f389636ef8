// Stand-in for the analytics and interstitial ad helper built on Firebase Analytics and Google Mobile Ads, which are not rebuilt.
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Logs analytics events and stands as the interstitial ad. Events go to the Android log; no ad is
 * ever loaded, so isLoaded answers false and the listener is never called.
 */
public class AnalyticsHelper {

    private static final String TAG = "AnalyticsHelper";

    private String adUnitId;
    private AdListener adListener;

    public AnalyticsHelper(Context context) {
    }

    public void logEvent(String name) {
        Log.d(TAG, "event: " + name);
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
