/*
 * Opens ViewPictureActivity under Robolectric with a chapter URL, title and genres in its intent,
 * and checks the pages, the page counter, the title bar and moves to the next chapter for each
 * reading option. The option is a string under KEY_READING_OPTION in the app's shared preferences,
 * written before the activity is built: "2" gives a reversed ViewPager, "1" the vertical
 * RecyclerViewPager reader, and tests that set nothing get the plain ViewPager. Pages arrive
 * asynchronously, so every open waits through StandIns.waitFor until the progress bar is gone, and
 * time-based behaviour such as the title bar's fade is driven by idling the main looper.
 */
package comm.hub.mangareader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import comm.hub.mangareader.activity.ViewPictureActivity;
import comm.hub.mangareader.readwebtoon.recyclerpager.RecyclerViewPager;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppConstants;
import unnamed.PageAdapter;
import unnamed.PageFragment;

/**
 * Reading a chapter, and the reader side of the reading options (the saved option is used by the
 * next chapter opened): ViewPictureActivity started as DetailActivity starts it, on chapters of
 * "Circle of Tea" (4 chapters of 12 images) from the site stand-in.
 */
public class ReadChapterTest extends AppTest {

    private static final String TITLE = "Circle of Tea";
    private static final String GENRES = "Doujinshi Comedy";
    /**
     * Each chapter of this title has this many images, so it is both the adapter count and the
     * total in "Page x/12".
     */
    private static final int PAGES = 12;

    private static String chapter(int n) throws Exception {
        return StandIns.site() + "/chapter/circle_of_tea/" + n;
    }

    /**
     * Chapter and page both count from 1, so pager position 0 should show image(chapter, 1).
     */
    private static String image(int chapter, int page) throws Exception {
        return StandIns.site() + "/img/page/circle_of_tea/" + chapter + "/" + page + ".png";
    }

    /**
     * commit() writes synchronously, so the option is stored before the next activity is built and
     * reads it.
     */
    private static void saveReadingOption(String option) {
        RuntimeEnvironment.getApplication()
                .getSharedPreferences(AppConstants.SHARED_PREFS_KEY, Context.MODE_PRIVATE)
                .edit().putString("KEY_READING_OPTION", option).commit();
    }

    private static Intent readIntent(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), ViewPictureActivity.class)
                .putExtra(AppConstants.SEND_URL_KEY, url)
                .putExtra("KEY_SEND_NAME", TITLE)
                .putExtra("KEY_SEND_GENRES", GENRES);
    }

    /** Opens the chapter and waits until its pages are shown (the progress bar is gone). */
    private static ActivityController<ViewPictureActivity> open(Intent intent) {
        // setup() runs create, start, postCreate, resume and visible in turn.
        ActivityController<ViewPictureActivity> controller =
                Robolectric.buildActivity(ViewPictureActivity.class, intent).setup();
        waitForPages(controller.get());
        return controller;
    }

    private static void waitForPages(ViewPictureActivity activity) {
        // waitFor idles the main looper in a loop and fails after 20 seconds if the progress bar
        // never hides.
        StandIns.waitFor("the chapter's pages",
                () -> activity.findViewById(R.id.layoutProgressBar).getVisibility() == View.GONE);
    }

    private static String pageText(ViewPictureActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvNumberPage)).getText().toString();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks a ButterKnife-bound view and lets its listener run. */
    private static void clickDebounced(View view) {
        view.performClick();
        // The short idle runs whatever the click left posted to the main looper before its effect
        // is checked.
        idleFor(10);
    }

    /**
     * dy 0 sends only a down and, 50 ms later, an up, short enough to read as a tap.
     */
    private static void tap(View view) {
        drag(view, 0);
        // past the double-tap timeout, so the tap is confirmed as a single one, and its fade
        idleFor(1000);
    }

    /** A touch through the window at the middle of the view, moving dy before it lifts. */
    private static void drag(View view, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is taken in window coordinates because the events go to the root view, not to
        // the view itself.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(view, down, down, MotionEvent.ACTION_DOWN, x, y);
        // Ten moves 20 ms apart, each a tenth further; for dy -300 the finger passes y-30, y-60
        // and so on to y-300 at 200 ms, and lifts there at 220 ms.
        for (int step = 1; dy != 0 && step <= 10; step++) {
            touch(view, down, down + 20 * step, MotionEvent.ACTION_MOVE, x, y + dy * step / 10);
        }
        touch(view, down, down + (dy != 0 ? 220 : 50), MotionEvent.ACTION_UP, x, y + dy);
    }

    private static void touch(View view, long down, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        view.getRootView().dispatchTouchEvent(event);
        // Each event is dispatched once and then returned to MotionEvent's pool.
        event.recycle();
    }

    @Test
    public void leftToRightShowsTheChapterPageByPage() throws Exception {
        ViewPictureActivity activity = open(readIntent(chapter(1))).get();

        ViewPager pager = activity.findViewById(R.id.viewpagerPicture);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.reader).getVisibility());
        assertEquals(PAGES, pager.getAdapter().getCount());
        assertEquals(TITLE + " Chapter 1", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Page 1/12", pageText(activity));
        // setCurrentItem updates the counter at once, position 4 showing as page 5.
        pager.setCurrentItem(4);
        assertEquals("Page 5/12", pageText(activity));
        pager.setCurrentItem(11);
        assertEquals("Page 12/12", pageText(activity));
        // the first page shows the chapter's first image
        pager.setCurrentItem(0, false);
        // The idle lets the pager add the fragment for position 0, found by the adapter's tag
        // "cnx:<position>:LTR".
        idleFor(100);
        Fragment first = activity.getSupportFragmentManager().findFragmentByTag("cnx:0:LTR");
        assertEquals(image(1, 1), first.getArguments().getString(PageFragment.URL_ARGUMENT_KEY));

        // the chapter is kept for Resume under the title, and the open is counted
        SharedPreferences prefs =
                activity.getSharedPreferences(AppConstants.SHARED_PREFS_KEY, Context.MODE_PRIVATE);
        // The stored chapter is keyed by the manga's title, so opening another chapter of it
        // replaces this value, as the next test shows.
        assertEquals(chapter(1), prefs.getString(TITLE, null));
        // The open counter stands at 2 after one chapter open here and at 3 after two in the next
        // test, one more per open.
        assertEquals(2, prefs.getInt(AppConstants.TOTAL_USE_APP_KEY, 0));
    }

    @Test
    public void nextOpensTheFollowingChapterAndBackCloses() throws Exception {
        ViewPictureActivity first = open(readIntent(chapter(1))).get();
        View next = first.findViewById(R.id.btnNextComic);
        assertEquals(View.VISIBLE, next.getVisibility());

        // performClick fires at once, without the idle clickDebounced adds, and the activity
        // finishes itself while starting the next.
        next.performClick();
        assertTrue(first.isFinishing());
        // peek leaves the intent queued, so follow can take it and build the next activity from
        // it.
        Intent started = shadowOf(first).peekNextStartedActivity();
        assertEquals(ViewPictureActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(chapter(2), started.getStringExtra(AppConstants.SEND_URL_KEY));
        assertEquals(TITLE, started.getStringExtra("KEY_SEND_NAME"));
        assertEquals(GENRES, started.getStringExtra("KEY_SEND_GENRES"));

        ViewPictureActivity second = StandIns.follow(first, ViewPictureActivity.class);
        waitForPages(second);
        assertEquals(TITLE + " Chapter 2", ((TextView) second.findViewById(R.id.tvTitle)).getText().toString());
        SharedPreferences prefs =
                second.getSharedPreferences(AppConstants.SHARED_PREFS_KEY, Context.MODE_PRIVATE);
        assertEquals(chapter(2), prefs.getString(TITLE, null));
        assertEquals(3, prefs.getInt(AppConstants.TOTAL_USE_APP_KEY, 0));

        clickDebounced(second.findViewById(R.id.btnBack));
        assertTrue(second.isFinishing());
        // Back finishes the reader without starting another activity.
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void theLastChapterHasNoNext() throws Exception {
        ViewPictureActivity activity = open(readIntent(chapter(4))).get();

        // Chapter 4 is the last one, so no Next button is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.btnNextComic).getVisibility());
        assertEquals("Page 1/12", pageText(activity));
    }

    @Test
    public void titleBarFadesAfterAWhileAndASingleTapToggles() throws Exception {
        ViewPictureActivity activity = open(readIntent(chapter(1))).get();
        View title = activity.findViewById(R.id.layoutTitle);
        View pager = activity.findViewById(R.id.viewpagerPicture);

        // After 3 s the bar is still shown; by 4.2 s its fade has hidden it.
        idleFor(3000);
        assertEquals(View.VISIBLE, title.getVisibility());
        idleFor(1200);
        assertEquals(View.GONE, title.getVisibility());

        // Each single tap toggles the bar: shown again at full opacity, then hidden.
        tap(pager);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(1f, title.getAlpha(), 0.01f);

        tap(pager);
        assertEquals(View.GONE, title.getVisibility());
    }

    @Test
    public void rightToLeftReversesThePagesAndStartsOnTheFirst() throws Exception {
        saveReadingOption("2");
        ViewPictureActivity activity = open(readIntent(chapter(1))).get();

        ViewPager pager = activity.findViewById(R.id.viewpagerPicture);
        assertEquals(View.VISIBLE, pager.getVisibility());
        PageAdapter adapter = (PageAdapter) pager.getAdapter();
        assertEquals(PAGES, adapter.getCount());
        // Positions are reversed: position 0 holds image 12 and the last position image 1.
        assertEquals(image(1, PAGES), adapter.getItem(0).getArguments().getString(PageFragment.URL_ARGUMENT_KEY));
        assertEquals(image(1, 1), adapter.getItem(PAGES - 1).getArguments().getString(PageFragment.URL_ARGUMENT_KEY));
        // The pager starts on its last position so the first image shows first; the counter reads
        // PAGES minus position, so 12 - 10 gives page 2 and 12 - 0 page 12.
        assertEquals(PAGES - 1, pager.getCurrentItem());
        assertEquals("Page 1/12", pageText(activity));

        pager.setCurrentItem(PAGES - 2);
        assertEquals("Page 2/12", pageText(activity));
        pager.setCurrentItem(0);
        assertEquals("Page 12/12", pageText(activity));
    }

    @Test
    public void webtoonShowsTheVerticalReaderWithItsCounter() throws Exception {
        saveReadingOption("1");
        ViewPictureActivity activity = open(readIntent(chapter(3))).get();

        ViewGroup reader = activity.findViewById(R.id.reader);
        assertEquals(View.VISIBLE, reader.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.viewpagerPicture).getVisibility());
        // The reader's children are searched for the RecyclerViewPager; were there several, the
        // last would be kept.
        RecyclerViewPager pages = null;
        for (int i = 0; i < reader.getChildCount(); i++) {
            if (reader.getChildAt(i) instanceof RecyclerViewPager) {
                pages = (RecyclerViewPager) reader.getChildAt(i);
            }
        }
        assertTrue(pages.getLayoutManager().canScrollVertically());
        assertEquals(PAGES, pages.getAdapter().getItemCount());
        assertEquals("Page 1/12", pageText(activity));

        // scrollToPosition updates the counter at once: position 6 reads as page 7.
        pages.scrollToPosition(6);
        assertEquals("Page 7/12", pageText(activity));
        pages.scrollToPosition(11);
        assertEquals("Page 12/12", pageText(activity));

        // after the fade a single tap brings the title bar back and a second one hides it
        pages.scrollToPosition(0);
        View title = activity.findViewById(R.id.layoutTitle);
        // 4.2 s is past the fade, as in the title bar test.
        idleFor(4200);
        assertEquals(View.GONE, title.getVisibility());
        tap(reader);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(1f, title.getAlpha(), 0.01f);
        tap(reader);
        assertEquals(View.GONE, title.getVisibility());

        // a drag up turns to the next page and leaves the bar hidden
        drag(reader, -0.6f * reader.getHeight());
        // After an upward drag of 60 % of the reader's height, the idle lets the reader settle on
        // the next page.
        idleFor(1000);
        assertEquals("Page 2/12", pageText(activity));
        assertEquals(View.GONE, title.getVisibility());

        // shown again, its Next opens the next chapter
        tap(reader);
        // The Next button is tapped through touch events rather than performClick, so it must be
        // visible again by then.
        tap(activity.findViewById(R.id.btnNextComic));
        assertTrue(activity.isFinishing());
        // Next from chapter 3 carries chapter 4's URL.
        assertEquals(chapter(4), shadowOf(activity).getNextStartedActivity().getStringExtra(AppConstants.SEND_URL_KEY));
    }

    @Test
    public void demoModeListsOnlyThreePages() throws Exception {
        // With SCREEN_DEMO at "1" the reader lists at most three images: 12 become 3, and a
        // chapter of 2 keeps both.
        AppConstants.SCREEN_DEMO = "1";
        ViewPictureActivity activity = open(readIntent(chapter(1))).get();

        ViewPager pager = activity.findViewById(R.id.viewpagerPicture);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Page 1/3", pageText(activity));

        // A chapter of two images shows both, and a page without the reader's images none.
        ViewPictureActivity shortChapter = open(readIntent(StandIns.site() + "/chapter/quiet_ink/1")).get();
        assertEquals("Page 1/2", pageText(shortChapter));
        // A manga page rather than a chapter page gives an adapter with no pages.
        ViewPictureActivity noReader = open(readIntent(StandIns.site() + "/manga/quiet_ink")).get();
        assertEquals(0, noReader.<ViewPager>findViewById(R.id.viewpagerPicture).getAdapter().getCount());
    }

    /**
     * The pager's fragments: a page turned away from keeps its state and gets it back when shown
     * again, and after the screen is recreated the new adapter takes over the live pages (no
     * duplicates) and the saved states.
     */
    @Test
    public void pageStatesSurviveTurningAwayAndRecreation() throws Exception {
        // Only create() here; the rest of the lifecycle follows once the watcher is registered.
        ActivityController<ViewPictureActivity> controller =
                Robolectric.buildActivity(ViewPictureActivity.class, readIntent(chapter(1))).create();
        // watched from before the pages arrive (they are posted to the looper, which create()
        // leaves alone)
        Map<String, Bundle> created = watchCreatedFragments(controller.get());
        // The same steps setup() would run after create().
        controller.start().postCreate(null).resume().visible();
        waitForPages(controller.get());
        idleFor(100);
        ViewPager pager = controller.get().findViewById(R.id.viewpagerPicture);
        assertTrue(created.containsKey("cnx:0:LTR"));
        // A first creation has no saved state, so the map holds null for it.
        assertNull(created.get("cnx:0:LTR"));

        // turning far away drops page 0, keeping its state; turning back gives it to a new fragment
        pager.setCurrentItem(11, false);
        idleFor(100);
        // At position 11 page 0 is far enough away that its fragment is removed from the manager.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("cnx:0:LTR"));
        // Cleared so that the check below sees only the creation caused by turning back.
        created.clear();
        pager.setCurrentItem(0, false);
        idleFor(100);
        assertCreatedWithState(created, "cnx:0:LTR");

        pager.setCurrentItem(11, false);
        idleFor(100);
        // recreate() destroys the activity and builds a new one from the saved instance state,
        // which brings back the fragments and the pager's position.
        controller.recreate();
        ViewPictureActivity recreated = controller.get();
        waitForPages(recreated);
        idleFor(100);
        ViewPager restored = recreated.findViewById(R.id.viewpagerPicture);
        assertEquals(11, restored.getCurrentItem());
        assertEquals("Page 12/12", pageText(recreated));
        // pages 7..11, each once: the live fragments were taken over, not added again
        assertEquals(5, livePages(recreated.getSupportFragmentManager()));
        // The current page's fragment is among those taken over.
        assertNotNull(recreated.getSupportFragmentManager().findFragmentByTag("cnx:11:LTR"));

        // A new watcher, since the recreated activity has its own fragment manager.
        Map<String, Bundle> createdAfter = watchCreatedFragments(recreated);
        restored.setCurrentItem(0, false);
        idleFor(100);
        // Page 0 had been dropped before recreation, so its state had to travel through the saved
        // state to reach the new fragment.
        assertCreatedWithState(createdAfter, "cnx:0:LTR");
        assertEquals("Page 1/12", pageText(recreated));
    }

    private static void assertCreatedWithState(Map<String, Bundle> created, String tag) {
        assertTrue(tag + " created", created.containsKey(tag));
        assertNotNull(tag + " created with its saved state", created.get(tag));
    }

    /**
     * Counts only PageFragment instances, so other fragments the manager holds are not taken for
     * pages.
     */
    private static int livePages(FragmentManager manager) {
        int count = 0;
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof PageFragment) {
                count++;
            }
        }
        return count;
    }

    /** Tag of each page fragment created from now on, with the saved state it was created with. */
    private static Map<String, Bundle> watchCreatedFragments(ViewPictureActivity activity) {
        // A fragment created fresh is stored with null, so containsKey tells "created" apart from
        // "created with state"; a later creation with the same tag replaces the entry.
        Map<String, Bundle> created = new HashMap<>();
        // The false flag limits the callbacks to this manager's own fragments, not those of child
        // managers.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                        created.put(f.getTag(), savedInstanceState);
                    }
                }, false);
        return created;
    }
}
