// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID), which is not rebuilt.
package com.google.firebase.iid;

import java.util.UUID;

/**
 * The app instance's identity, one per process. Its token is a random UUID made once and kept.
 */
public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }
}
