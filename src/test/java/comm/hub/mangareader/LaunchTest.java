package comm.hub.mangareader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;

import comm.hub.mangareader.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConstants;
import unnamed.ListItem;

/** Launch with the data file as given, and the sPackage extra that MainActivity opens. */
public class LaunchTest extends AppTest {

    @Test
    public void launchCopiesSettingsAndOpensTheFirstListing() throws Exception {
        Activity launch = StandIns.launch();
        MainActivity main = StandIns.follow(launch, MainActivity.class);

        assertEquals("ca-app-pub-test/banner", AppConstants.BANNER_UNIT_ID);
        assertEquals("ca-app-pub-test/interstitial", AppConstants.INTERSTITIAL_UNIT_ID);
        assertEquals("6", AppConstants.CLICK_COUNT);
        assertEquals("/search/the", AppConstants.DEMO_URL);
        assertEquals("com.example.mangareader", AppConstants.APP_PACKAGE_ID);
        assertEquals(StandIns.site(), AppConstants.BASE_URL);
        assertEquals("list-truyen-item-wrap", AppConstants.LIST_ITEM_WRAP_CLASS);
        assertEquals("story_item", AppConstants.STORY_ITEM_CLASS);
        // screendemo "0": the paths stay as given and no demo mode.
        assertEquals("/search/", AppConstants.SEARCH_PATH);
        assertEquals("0", AppConstants.SCREEN_DEMO);
        assertTrue(launch.isFinishing());

        // The spinners start on All / All / Top View.
        List<String> expected = titles(StandIns.site() + "/manga_list?type=topview&category=2&state=all&page=1",
                "list-truyen-item-wrap");
        assertFalse(expected.isEmpty());
        ListView list = main.findViewById(R.id.rvMovie);
        StandIns.waitFor("the first listing", () -> expected.equals(shown(list)));

        // The only child's package is "0" and sPackage is empty: once the child has reached the
        // app, no announcement dialog (nor any other) shows and no store page opens.
        awaitSettingsChild();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(List.of(), started(main));
    }

    @Test
    public void aSecondSettingsChildOpensNoSecondMainScreen() throws Exception {
        Activity launch = StandIns.launch();
        StandIns.follow(launch, MainActivity.class);
        Firebase second = StandIns.addChild("second", Map.of());
        try {
            // The app's listeners hear a child that this client writes before the server answers.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(), started(launch));
        } finally {
            StandIns.removeChild(second);
        }
    }

    @Test
    public void offlineTheIntroScreenStays() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        Activity launch = StandIns.launch();
        // By the time a listener added now hears the settings, one the app had added would have.
        awaitSettingsChild();

        assertNull(shadowOf(launch).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(launch.isFinishing());
        assertEquals("https://manganelo.com", AppConstants.BASE_URL);
    }

    @Test
    public void packageExtraOpensItsStorePageFromMainActivity() throws Exception {
        Activity launch = StandIns.launch("com.example.promoted");
        MainActivity main = StandIns.follow(launch, MainActivity.class);

        List<Intent> started = started(main);
        assertEquals(1, started.size());
        assertEquals(Intent.ACTION_VIEW, started.get(0).getAction());
        assertEquals("market://details?id=com.example.promoted", started.get(0).getDataString());
    }

    /** The activities the given one has started, less its storage-permission request. */
    static List<Intent> started(Activity activity) {
        List<Intent> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                started.add(intent);
            }
        }
        return started;
    }

    static List<String> titles(String url, String itemClass) throws Exception {
        List<String> titles = new ArrayList<>();
        for (Element item : Jsoup.connect(url).get().getElementsByClass(itemClass)) {
            titles.add(item.getElementsByTag("h3").first().text());
        }
        return titles;
    }

    static List<String> shown(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            titles.add(((ListItem) list.getAdapter().getItem(i)).title);
        }
        return titles;
    }

    /**
     * Waits until a listener added now on the settings has heard its child: the app's listeners,
     * added earlier on the same location, have heard it by then.
     */
    static void awaitSettingsChild() {
        AtomicBoolean heard = new AtomicBoolean();
        new Firebase(AppConstants.FIREBASE_URL).child(AppConstants.DATA_TAG).addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previous) {
                heard.set(true);
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previous) {
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previous) {
            }

            @Override
            public void onCancelled(FirebaseError error) {
            }
        });
        StandIns.waitFor("the settings child", heard::get);
    }
}
