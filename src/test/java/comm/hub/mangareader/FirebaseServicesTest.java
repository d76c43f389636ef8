/*
 * Starts the two Firebase services through Robolectric and calls their handlers directly. It
 * checks that a token refresh leaves a non-empty token that reads the same twice. It also checks
 * that handling a RemoteMessage starts no activity or service and posts no notification.
 */
package comm.hub.mangareader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import comm.hub.mangareader.firebase.FirebaseID;
import comm.hub.mangareader.firebase.FirebaseNoti;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The Firebase handlers, as the system would start the manifest's two services. */
public class FirebaseServicesTest extends AppTest {

    @Test
    public void tokenRefreshGetsATokenAndAMessageTakesNoAction() {
        FirebaseID id = Robolectric.setupService(FirebaseID.class);
        id.onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        assertFalse(token.isEmpty());
        // A second read returning the same value shows that the token is kept once created, not
        // made anew on each call.
        assertEquals(token, FirebaseInstanceId.getInstance().getToken());

        FirebaseNoti noti = Robolectric.setupService(FirebaseNoti.class);
        noti.onMessageReceived(new RemoteMessage());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // These queues belong to the application, so a start made from either service's context
        // would show here.
        assertNull(app.getNextStartedActivity());
        assertNull(app.getNextStartedService());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }
}
