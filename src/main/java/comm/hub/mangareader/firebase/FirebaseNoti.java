/*
 * Receives Firebase Cloud Messaging messages, but onMessageReceived has an empty body, so incoming
 * messages cause no action here.
 */
package comm.hub.mangareader.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseNoti extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

    }
}
