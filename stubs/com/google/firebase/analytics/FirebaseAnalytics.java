// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics), which is not rebuilt.
package com.google.firebase.analytics;

import android.content.Context;

/**
 * The analytics client, one per process. It records nothing.
 */
public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
