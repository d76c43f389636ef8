/*
 * Asks Firebase for the current instance ID token whenever the token is refreshed, then discards
 * the result.
 */
package comm.hub.mangareader.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseID extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        FirebaseInstanceId.getInstance().getToken();
    }
}
