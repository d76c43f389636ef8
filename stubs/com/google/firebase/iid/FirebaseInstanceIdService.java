// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (Firebase Instance ID), which is not rebuilt.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service told when the instance ID token changes. Nothing refreshes the token here, so
 * onTokenRefresh runs only when called directly.
 */
public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
