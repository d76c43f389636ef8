/*
 * Checks the announcement dialog that MainActivity shows from the Firebase data. Install starts an
 * ACTION_VIEW for the named package's store page. No only closes the dialog, and each new
 * MainActivity shows it again. After a recreate, a child added later is shown by one screen only.
 * awaitAnnouncement polls until a showing AlertDialog, different from the one passed in, carries
 * the expected message, and button finds a dialog button by its label.
 */
package comm.hub.mangareader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import comm.hub.mangareader.activity.MainActivity;

import com.firebase.client.Firebase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConstants;


/** Announcements: the data's child names another app's package. */
public class AnnouncementTest extends AppTest {

    /**
     * This runs after AppTest's standIns, so the app reads this package and message instead of the
     * plain data.
     */
    @BeforeClass
    public static void announcementData() throws Exception {
        StandIns.firebase(Map.of("package", "com.example.newreader", "message", "Try our new reader!"));
    }

    @Test
    public void announcementInstallOpensThePackagesStorePageAndNoDoesNothing() throws Exception {
        Activity launch = StandIns.launch();
        // The intent is peeked, not taken, so it stays queued; it is kept to build a second
        // MainActivity from the same intent later.
        Intent mainIntent = shadowOf(launch).peekNextStartedActivity();
        MainActivity main = StandIns.follow(launch, MainActivity.class);

        // Passing null as the previous dialog lets the first showing AlertDialog count.
        AlertDialog dialog = awaitAnnouncement(null);
        button(dialog, "Install").performClick();
        // Idling the main looper runs whatever the click posted before the started intents are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> started = LaunchTest.started(main);
        // Exactly one start is expected: the store page and nothing else.
        assertEquals(1, started.size());
        assertEquals(Intent.ACTION_VIEW, started.get(0).getAction());
        // The market scheme carries the data's package as its id.
        assertEquals("market://details?id=com.example.newreader", started.get(0).getDataString());

        // Every start shows it again; No only closes it.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        // Passing the first dialog makes the wait skip it and hold out for the new screen's own
        // dialog.
        AlertDialog second = awaitAnnouncement(dialog);
        button(second, "No").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isShowing());
        // The click on No must start nothing at all.
        assertEquals(List.of(), LaunchTest.started(again));
    }

    @Test
    public void afterARotationOnlyTheNewScreenShowsALaterAnnouncement() throws Exception {
        // MainActivity is built directly here, not through the launch screen, so BASE_URL is set
        // by hand.
        AppConstants.BASE_URL = StandIns.site();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        button(awaitAnnouncement(null), "No").performClick();
        // recreate destroys and rebuilds the activity, as a rotation does, and the rebuilt screen
        // shows the announcement again.
        controller.recreate();
        button(awaitAnnouncement(null), "No").performClick();

        // The child is removed in finally, so later tests see the data without it.
        Firebase later = StandIns.addChild("later", Map.of("message", "A later reader!"));
        try {
            awaitAnnouncement(null, "A later reader!");
            // One more idle gives a second listener, if one were left, time to post its dialog
            // before the count.
            shadowOf(Looper.getMainLooper()).idle();
            List<Dialog> shown = new ArrayList<>();
            // getShownDialogs holds every dialog shown in the test, so counting by message catches
            // a duplicate.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if ("A later reader!".contentEquals(shadowOf((AlertDialog) dialog).getMessage())) {
                    shown.add(dialog);
                }
            }
            // Only the rotated screen's listener is left to show it.
            assertEquals(1, shown.size());
        } finally {
            StandIns.removeChild(later);
        }
    }

    private static AlertDialog awaitAnnouncement(AlertDialog previous) {
        return awaitAnnouncement(previous, "Try our new reader!");
    }

    private static AlertDialog awaitAnnouncement(AlertDialog previous, String message) {
        // All three conditions must hold: a latest dialog exists, it is not the one passed in, and
        // it is showing.
        StandIns.waitFor("the announcement", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog() != previous
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    /** The dialog's button with the given label. */
    private static Button button(AlertDialog dialog, String label) {
        // Positive, negative and neutral buttons are tried in that order, and absent buttons are
        // skipped.
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            if (button != null && label.contentEquals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("No button " + label);
    }
}
