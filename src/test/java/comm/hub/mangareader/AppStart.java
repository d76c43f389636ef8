/*
 * Runs the app's start once and prints the result instead of asserting. After the launch it waits
 * until either a dialog appears or the launch screen starts another activity. A support
 * AlertDialog has its message printed and ends the run. Otherwise the run follows on to
 * MainActivity, waits for a non-empty listing and prints each title.
 */
package comm.hub.mangareader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import comm.hub.mangareader.activity.MainActivity;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ListItem;

/**
 * The app's start (README): both stand-ins, then the real Application, LaunchActivity and each
 * activity it starts, until MainActivity shows the first listing. It prints what the screen shows
 * and ends. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @BeforeClass
    public static void standIns() throws Exception {
        // An empty map leaves the data file as it is.
        StandIns.firebase(Collections.emptyMap());
    }

    @Test
    public void start() throws Exception {
        Activity launch = StandIns.launch();
        System.out.println("Launch screen shown; waiting for the settings from firebase-server");
        // Either outcome ends the wait: a dialog or the next activity queued by the launch screen.
        StandIns.waitFor("the settings", () -> ShadowDialog.getLatestDialog() != null
                || shadowOf(launch).peekNextStartedActivity() != null);
        // Only a support AlertDialog is read as the update dialog; any other dialog falls through
        // to MainActivity.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog) {
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            TextView message = dialog.findViewById(android.R.id.message);
            System.out.println("Update dialog: " + message.getText());
            return;
        }
        MainActivity main = StandIns.follow(launch, MainActivity.class);
        ListView list = main.findViewById(R.id.rvMovie);
        // The listing fills after the screen is up, so the wait needs at least one row.
        StandIns.waitFor("the first listing", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        System.out.println("First listing (" + list.getAdapter().getCount() + " manga):");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("  " + ((ListItem) list.getAdapter().getItem(i)).title);
        }
    }
}
