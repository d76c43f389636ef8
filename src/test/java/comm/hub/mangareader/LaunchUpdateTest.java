/*
 * Runs the launch screen against settings data whose updateapp entry is a URL. The test waits for
 * the update dialog and checks that the settings were copied while MainActivity was not started.
 * It then clicks the positive button and expects one VIEW intent for that URL, with the launch
 * activity finishing. The data is set once for the class in updateData, before any launch.
 */
package comm.hub.mangareader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;


import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConstants;

/** Launch when the data asks for an update: updateapp is a URL. */
public class LaunchUpdateTest extends AppTest {

    @BeforeClass
    public static void updateData() throws Exception {
        // The updateapp value is the URL the positive button must open, and the message becomes
        // the dialog title checked below.
        StandIns.firebase(Map.of("updateapp", "http://localhost/update", "message", "Please update the app."));
    }

    @Test
    public void updateDialogOkOpensTheUpdateUrlAndFinishes() throws Exception {
        Activity launch = StandIns.launch("com.example.promoted");
        // The dialog appears only after the settings data arrives, so it is polled for instead of
        // asserted right after launch.
        StandIns.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);

        // The data's message is the title, and the package extra the message.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please update the app.", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("com.example.promoted", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The settings are copied before the dialog, and MainActivity is not started.
        assertEquals(StandIns.site(), AppConstants.BASE_URL);
        assertEquals(List.of(), LaunchTest.started(launch));
        // Until the button is pressed, the launch screen stays open behind the dialog.
        assertFalse(launch.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's posted work runs only when the main looper is idled, so the intents and
        // finishing state are read after this.
        shadowOf(Looper.getMainLooper()).idle();

        List<Intent> started = LaunchTest.started(launch);
        assertEquals(1, started.size());
        assertEquals(Intent.ACTION_VIEW, started.get(0).getAction());
        assertEquals("http://localhost/update", started.get(0).getDataString());
        assertTrue(launch.isFinishing());
    }
}
