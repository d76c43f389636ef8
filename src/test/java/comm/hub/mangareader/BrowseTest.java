package comm.hub.mangareader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import comm.hub.mangareader.activity.DetailActivity;
import comm.hub.mangareader.activity.MainActivity;
import comm.hub.mangareader.frag.SearchFrag;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.AppConstants;
import unnamed.ListItem;

/**
 * Browse and Search (outside demo mode): MainActivity's SearchFrag against the site
 * stand-in. Every expected listing is the site's own page, fetched from the URL the app should ask for.
 */
public class BrowseTest extends AppTest {

    private String site;
    private MainActivity main;
    private ListView list;

    @Before
    public void startMain() throws Exception {
        site = StandIns.site();
        // LaunchActivity copies the data's domain into BASE_URL before it opens MainActivity.
        AppConstants.BASE_URL = site;
        StandIns.grantStorage();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("sPackage", "");
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        StandIns.waitFor("the search page", () -> main.findViewById(R.id.rvMovie) != null);
        list = main.findViewById(R.id.rvMovie);
    }

    @Test
    public void spinnersListTheSitePageForStateGenreAndSort() throws Exception {
        showsPage("the first listing", site + "/manga_list?type=topview&category=2&state=all&page=1");

        // One choice at a time, as a user makes them, each waited for.
        select(R.id.spinner1, "Completed");
        showsPage("completed", site + "/manga_list?type=topview&category=2&state=completed&page=1");
        select(R.id.spinner2, "Mystery");
        showsPage("completed mystery", site + "/manga_list?type=topview&category=30&state=completed&page=1");
        select(R.id.spinner3, "Newest");
        Elements rows = showsPage("newest completed mystery",
                site + "/manga_list?type=newest&category=30&state=completed&page=1");

        StandIns.waitFor("the rows on screen", () -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            Element shown = rows.get(list.getFirstVisiblePosition() + i);
            assertEquals(shown.selectFirst("h3").text(), ((TextView) row.findViewById(R.id.tv1)).getText().toString());
            assertEquals(View.VISIBLE, row.findViewById(R.id.imgComic).getVisibility());
            assertEquals(shown.text(), ((TextView) row.findViewById(R.id.tv3)).getText().toString());
        }
    }

    @Test
    public void theEndLoadsTheNextPageUpToPage16AndPullingDownReloadsPage1() throws Exception {
        String listing = site + "/manga_list?type=topview&category=2&state=all&page=";
        List<String> page1 = titles(listing + 1);
        showsPage("the first listing", listing + 1);

        List<String> expected = new ArrayList<>(page1);
        expected.addAll(titles(listing + 2));
        // A name typed but not searched for leaves the listing to go on.
        ((EditText) main.findViewById(R.id.edtSearcha)).setText("piece cake");
        list.setSelection(list.getCount() - 1);
        StandIns.waitFor("page 2 added", () -> shownTitles().equals(expected));

        // At the end the app asks for the next page again and again (the site's last pages are
        // empty), until page 16; then it stops.
        for (int p = 3; p <= 16; p++) {
            expected.addAll(titles(listing + p));
        }
        SearchFrag frag = (SearchFrag) main.getSupportFragmentManager().getFragments().get(0);
        StandIns.waitFor("page 16 asked for", () -> {
            list.setSelection(list.getCount() - 1);
            return frag.page == 16;
        });
        StandIns.waitFor("every page added", () -> shownTitles().equals(expected));
        list.setSelection(list.getCount() - 1);
        idle();
        assertEquals(16, frag.page);
        assertEquals(expected, shownTitles());

        // Pulling down, from the top of the list.
        list.setSelection(0);
        idle();
        SwipeRefreshLayout swipe = main.findViewById(R.id.swiperefresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        StandIns.waitFor("page 1 again", () -> shownTitles().equals(page1));
        idle();
        assertEquals(page1, shownTitles());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aFailedOrOutdatedFetchAddsNothing() throws Exception {
        String listing = site + "/manga_list?type=topview&category=2&state=all&page=";
        List<String> page1 = titles(listing + 1);
        showsPage("the first listing", listing + 1);
        List<Runnable> fetches = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        try {
            // The site cannot be reached when the end asks for page 2.
            AppConstants.BASE_URL = "http://localhost:1";
            list.setSelection(list.getCount() - 1);
            StandIns.waitFor("page 2 asked for", () -> fetches.size() == 1);
            runAll(fetches);
            assertEquals(page1, shownTitles());

            // Back online, the end asks again, and a search starts before that page is in; the
            // list lays out in between.
            AppConstants.BASE_URL = site;
            list.setSelection(list.getCount() - 1);
            StandIns.waitFor("page 3 asked for", () -> fetches.size() == 1);
            ((EditText) main.findViewById(R.id.edtSearcha)).setText("piece cake");
            main.findViewById(R.id.btnSearch).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            runAll(fetches);
            assertEquals(titles(site + "/search/piece_cake?page=1"), shownTitles());
        } finally {
            ShadowPausedAsyncTask.reset();
        }
    }

    /** Runs the fetches held back, in the order they were asked for, and what they post. */
    private static void runAll(List<Runnable> fetches) throws InterruptedException {
        while (!fetches.isEmpty()) {
            fetches.remove(0).run();
        }
        idle();
    }

    @Test
    public void tappingARowOpensItsDetails() throws Exception {
        Elements rows = showsPage("the first listing", site + "/manga_list?type=topview&category=2&state=all&page=1");
        StandIns.waitFor("the rows on screen", () -> list.getChildCount() > 2);

        list.performItemClick(list.getChildAt(2 - list.getFirstVisiblePosition()), 2, list.getItemIdAtPosition(2));

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        String link = rows.get(2).selectFirst("a").attr("href");
        assertEquals(link, opened.getStringExtra(AppConstants.SEND_URL_KEY));
        ListItem item = (ListItem) opened.getSerializableExtra(AppConstants.SEND_STRING_OBJ_KEY);
        assertEquals(link, item.link);
        assertEquals(rows.get(2).selectFirst("h3").text(), item.title);
    }

    @Test
    public void anEmptyBoxDoesNothingAndATypedNameIsSearchedWithUnderscores() throws Exception {
        showsPage("the first listing", site + "/manga_list?type=topview&category=2&state=all&page=1");
        List<String> first = shownTitles();

        main.findViewById(R.id.btnSearch).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.layoutProgressBar).getVisibility());
        idle();
        assertEquals(first, shownTitles());

        // "piece cake" is no part of any name: only "piece_cake" (each word) finds "One Piece of Cake".
        ((EditText) main.findViewById(R.id.edtSearcha)).setText("piece cake");
        main.findViewById(R.id.btnSearch).performClick();
        Elements found = showsPage("the search results", site + "/search/piece_cake?page=1");
        assertEquals("One Piece of Cake", found.get(0).selectFirst("h3").text());
    }

    /** Runs the main looper for half a second, for anything the app might still post. */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Waits until the list shows exactly the titles of the site page at url (not empty). */
    private Elements showsPage(String what, String url) throws Exception {
        Elements rows = Jsoup.connect(url).get().select("div:has(> h3)");
        List<String> expected = new ArrayList<>();
        rows.forEach(row -> expected.add(row.selectFirst("h3").text()));
        assertFalse("the site's page is empty: " + url, expected.isEmpty());
        StandIns.waitFor(what + " " + expected, () -> shownTitles().equals(expected));
        return rows;
    }

    private static List<String> titles(String url) throws Exception {
        List<String> titles = new ArrayList<>();
        Jsoup.connect(url).get().select("h3").forEach(h3 -> titles.add(h3.text()));
        return titles;
    }

    private List<String> shownTitles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            titles.add(((ListItem) list.getAdapter().getItem(i)).title);
        }
        return titles;
    }

    private void select(int spinnerId, String label) {
        Spinner spinner = main.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (label.equals(spinner.getItemAtPosition(i).toString())) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no " + label + " in the spinner");
    }
}
