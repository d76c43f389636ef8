/*
 * Checks two dialog behaviours under Robolectric: the connectivity check returns true online, and
 * offline it shows a "No Internet !" alert whose button opens the system settings and finishes the
 * activity. It also checks that a search from the main screen hides the soft keyboard. Both tests
 * go through the app's launch path first. They switch between online and offline by setting the
 * active network on the shadowed ConnectivityManager.
 */
package comm.hub.mangareader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import comm.hub.mangareader.activity.MainActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DialogHelper;

/** The dialog helpers. */
public class DialogHelperTest extends AppTest {

    @Test
    public void checkInternetOrPromptIsTrueOnlineAndOfflineOffersTheSettings() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network info present at test start is kept so it can be restored after the offline
        // launch, because setting null makes getActiveNetworkInfo report no connection.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The intro screen started offline, so it reads no settings and starts nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity activity = StandIns.launch();

        // With the saved info back, the check sees a connection, returns true and shows no dialog;
        // the assertNull below also relies on the offline launch itself having shown none.
        shadowOf(cm).setActiveNetworkInfo(online);
        assertTrue(DialogHelper.checkInternetOrPrompt(activity));
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(DialogHelper.checkInternetOrPrompt(activity));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet !", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The offline check only prompts: the activity finishes only after the button is clicked.
        assertFalse(activity.isFinishing());

        // The single "Ok" button sits in the negative slot, which is why BUTTON_NEGATIVE is
        // clicked.
        assertEquals("Ok", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Work the click posts to the main looper runs only when the looper is idled, so the
        // started intent and finishing state are read after this.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> started = LaunchTest.started(activity);
        // LaunchTest.started drains every started intent except permission requests, so a size of
        // one means the settings screen is the only screen started.
        assertEquals(1, started.size());
        assertEquals(Settings.ACTION_SETTINGS, started.get(0).getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchingHidesTheKeyboard() throws Exception {
        MainActivity main = StandIns.follow(StandIns.launch(), MainActivity.class);
        InputMethodManager imm = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        EditText box = main.findViewById(R.id.edtSearcha);
        assertTrue(box.requestFocus());
        // Robolectric's Activity.getCurrentFocus answers what the test sets, not the window's focus.
        shadowOf(main).setCurrentFocus(box);
        imm.showSoftInput(box, 0);
        // The keyboard is shown first so that its hiding can be observed after the click.
        assertTrue(shadowOf(imm).isSoftInputVisible());

        box.setText("piece");
        main.findViewById(R.id.btnSearch).performClick();

        assertFalse(shadowOf(imm).isSoftInputVisible());
        ListView list = main.findViewById(R.id.rvMovie);
        // Results arrive asynchronously, so the list is polled until it shows any title; the
        // keyboard assertion above does not wait for them.
        StandIns.waitFor("the search results", () -> !LaunchTest.shown(list).isEmpty());
    }
}
