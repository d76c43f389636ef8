// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging), which is not rebuilt.
package com.google.firebase.messaging;

/**
 * A push message. The app reads nothing from it, so it carries nothing.
 */
public class RemoteMessage {
}
