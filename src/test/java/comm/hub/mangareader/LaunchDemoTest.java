package comm.hub.mangareader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import comm.hub.mangareader.activity.MainActivity;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AppConstants;

/**
 * Demo mode (screendemo "1"): the launch's demo branch, the privacy policy and the demo part of
 * Search (the fixed search path is fetched).
 */
public class LaunchDemoTest extends AppTest {

    @BeforeClass
    public static void demoData() throws Exception {
        StandIns.firebase(Map.of("screendemo", "1"));
    }

    @Test
    public void demoModeShowsThePrivacyPolicyAndTheFixedSearchPath() throws Exception {
        Activity launch = StandIns.launch();
        MainActivity main = StandIns.follow(launch, MainActivity.class);

        assertEquals("1", AppConstants.SCREEN_DEMO);
        for (String path : new String[]{AppConstants.SEARCH_PATH, AppConstants.GENRE_PATH, AppConstants.TOP_VIEW_URL_PATH,
                AppConstants.TOP_ONGOING_URL_PATH, AppConstants.TOP_COMPLETED_URL_PATH,
                AppConstants.NEWEST_ONGOING_URL_PATH, AppConstants.LATEST_ONGOING_URL_PATH}) {
            assertEquals("/search/the", path);
        }

        AlertDialog policy = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(policy);
        assertTrue(policy.isShowing());
        assertEquals("Privacy Policies", shadowOf(policy).getTitle().toString());

        List<String> expected = LaunchTest.titles(StandIns.site() + "/search/the", "story_item");
        assertFalse(expected.isEmpty());
        ListView list = main.findViewById(R.id.rvMovie);
        StandIns.waitFor("the fixed search results", () -> expected.equals(LaunchTest.shown(list)));
        // The fixed path has one page: the end of the list adds nothing.
        list.setSelection(list.getCount() - 1);
        BrowseTest.idle();
        assertEquals(expected, LaunchTest.shown(list));

        // A typed search clears the list and fetches the fixed path again, not /search/piece.
        ((EditText) main.findViewById(R.id.edtSearcha)).setText("piece");
        main.findViewById(R.id.btnSearch).performClick();
        assertEquals(List.of(), LaunchTest.shown(list));
        StandIns.waitFor("the fixed search results again", () -> expected.equals(LaunchTest.shown(list)));
    }
}
