/*
 * Sets up process-wide state once per app start. MultiDex is installed while the base context is
 * attached, before onCreate runs. onCreate then stores the instance in a static field, starts
 * AppSetup in app mode, gives the Firebase client its context and settles the database URL. It
 * also gets the analytics handle and installs the config that ConfigFactory builds.
 */
package comm.hub.mangareader.activity;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.firebase.client.Firebase;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.AppConstants;
import unnamed.AppSetup;
import unnamed.ConfigFactory;
import unnamed.ConfigManager;

public class Application extends MultiDexApplication {

    public static final String CLASS_TAG = "Application";

    private static Application instance;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    public void attachBaseContext(Context base) {
        // super must run first so the base context exists before MultiDex.install
        // receives this application.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        AppSetup.init(this);
        AppSetup.getInstance().setMode(AppSetup.Mode.APP);

        // The Firebase client needs a context before any reference is built; LaunchActivity later
        // builds one from FIREBASE_URL, which the next line settles.
        Firebase.setAndroidContext(this);
        // The firebase.url system property points the app at another realtime database.
        AppConstants.FIREBASE_URL = System.getProperty("firebase.url", AppConstants.FIREBASE_URL);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Runs after AppSetup is in app mode, so ConfigFactory sees that mode.
        ConfigManager.getInstance().setConfig(ConfigFactory.create(this));
    }

}
