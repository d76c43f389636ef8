/*
 * Drives MainActivity's options menu and its start-up rating prompt under Robolectric, with
 * SharedPreferences as the state checked between starts. Each test first sets what LaunchActivity
 * would leave, then builds MainActivity through startMain, which clears recorded dialogs so
 * ratingPrompt sees only that start's dialogs. The stored use count drives the prompt: 10 shows
 * none and 11 shows one. A submitted rating stores "rated", which keeps the prompt from returning;
 * four stars open the store page and three do not.
 */
package comm.hub.mangareader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;

import comm.hub.mangareader.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConstants;

/**
 * Reading options (the choice is saved) and Rate: MainActivity's menu and the rating
 * prompt it shows at start.
 */
public class MainMenuTest extends AppTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.mangareader";

    /**
     * The same preferences file the app uses, so tests can seed the use count and read back saved
     * choices.
     */
    private SharedPreferences prefs;

    @Before
    public void asLaunchActivityLeavesIt() throws Exception {
        // LaunchActivity copies the data's domain and packagerate before it opens MainActivity.
        AppConstants.BASE_URL = StandIns.site();
        AppConstants.APP_PACKAGE_ID = "com.example.mangareader";
        StandIns.grantStorage();
        prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(AppConstants.SHARED_PREFS_KEY, Context.MODE_PRIVATE);
    }

    @Test
    public void readingOptionChosenInTheMenuIsSaved() {
        MainActivity main = startMain();

        shadowOf(main).clickMenuItem(R.id.action_setting);
        ListView options = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // If no option reads "Webtoon", -1 remains, the click selects nothing and the saved-value
        // assertion fails.
        int webtoon = -1;
        for (int i = 0; i < options.getCount(); i++) {
            if ("Webtoon".equals(options.getItemAtPosition(i).toString())) {
                webtoon = i;
            }
        }
        // The position selects the option; no row view is passed.
        options.performItemClick(null, webtoon, webtoon);

        // ViewPictureActivity reads "1" as webtoon.
        assertEquals("1", prefs.getString("KEY_READING_OPTION", null));
    }

    @Test
    public void rateInTheMenuOpensTheStorePage() {
        MainActivity main = startMain();

        shadowOf(main).clickMenuItem(R.id.action_rate);

        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
    }

    @Test
    public void afterMoreThanTenChapterOpensFourStarsOpenTheStoreAndThePromptDoesNotReturn() {
        // commit writes synchronously, so the count is in place before MainActivity reads it at
        // start.
        prefs.edit().putInt(AppConstants.TOTAL_USE_APP_KEY, 11).commit();
        MainActivity main = startMain();

        AlertDialog prompt = ratingPrompt();
        assertNotNull("no rating prompt", prompt);
        // The rating bar is found by walking the dialog's view tree rather than by id.
        ratingBar(prompt.getWindow().getDecorView()).setRating(4);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dismissal need not be immediate, so the test waits until the prompt no longer shows.
        StandIns.waitFor("the prompt closed", () -> !prompt.isShowing());

        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        assertEquals("rated", prefs.getString("rating", null));

        // A fresh start with "rated" stored must show no prompt; startMain's reset keeps the old,
        // dismissed prompt from being counted.
        startMain();
        assertNull(ratingPrompt());
    }

    @Test
    public void thePromptWaitsForMoreThanTenOpensAndThreeStarsAreSavedWithoutTheStore() {
        prefs.edit().putInt(AppConstants.TOTAL_USE_APP_KEY, 10).commit();
        startMain();
        assertNull(ratingPrompt());

        prefs.edit().putInt(AppConstants.TOTAL_USE_APP_KEY, 11).commit();
        MainActivity main = startMain();
        AlertDialog prompt = ratingPrompt();
        assertNotNull("no rating prompt", prompt);
        assertEquals("Submit", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        ratingBar(prompt.getWindow().getDecorView()).setRating(3);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIns.waitFor("the prompt closed", () -> !prompt.isShowing());

        // Three stars save "rated" but start nothing, so no store page is queued.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("rated", prefs.getString("rating", null));
    }

    /** Starts MainActivity as LaunchActivity does, with an empty sPackage. */
    private static MainActivity startMain() {
        // Clears dialogs recorded by earlier starts in the same test, so ratingPrompt finds only
        // dialogs from this start.
        ShadowDialog.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("sPackage", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // setup runs create, start and resume; idling then runs work posted during start, such as
        // showing the prompt.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    /** The shown dialog holding a RatingBar, or null. */
    private static AlertDialog ratingPrompt() {
        // Dismissed dialogs stay in this list, which is why isShowing is checked too.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && ratingBar(dialog.getWindow().getDecorView()) != null) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /**
     * Depth-first search returning the first RatingBar found in the tree, or null when there is
     * none.
     */
    private static RatingBar ratingBar(View view) {
        if (view instanceof RatingBar) {
            return (RatingBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RatingBar found = ratingBar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
