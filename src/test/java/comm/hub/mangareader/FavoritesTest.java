/*
 * Exercises the favorites flow through the JSON file on external storage that the app reads and
 * writes, holding one serialized ListItem per array element. Tests either seed that file with
 * writeStored or fill it by clicking Bookmark on a details screen. They then read it back with
 * stored and compare it with the rows FavoritesActivity shows. Storage permission is granted up
 * front, or after the activity asks through grantAsked, which feeds a result to
 * onRequestPermissionsResult. Row swipes are simulated by dispatching raw touch events to the
 * list.
 */
package comm.hub.mangareader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import comm.hub.mangareader.activity.DetailActivity;
import comm.hub.mangareader.activity.FavoritesActivity;
import comm.hub.mangareader.activity.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppConstants;
import unnamed.ListItem;

/** Favorites: Bookmark stores the manga once; the menu lists them; tap opens; swipe deletes. */
public class FavoritesTest extends AppTest {

    /**
     * Seeding and reading back use this one path under the external storage root, so both see the
     * file the app uses.
     */
    private static File dataFile() {
        return new File(Environment.getExternalStorageDirectory(), "MangaData/data.txt");
    }

    /** The stored favorites, as the app reads them back. */
    private static ArrayList<ListItem> stored() throws Exception {
        ArrayList<ListItem> items = new ArrayList<>();
        // Whether an element is an object or a string holding one, toString gives the object text
        // Gson parses; a missing file throws here instead of yielding an empty list.
        JSONArray array = new JSONArray(new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8));
        for (int i = 0; i < array.length(); i++) {
            items.add(new Gson().fromJson(array.get(i).toString(), ListItem.class));
        }
        return items;
    }

    private static ListItem manga(String slug, String name) throws Exception {
        ListItem item = new ListItem();
        // Links and cover URLs are built on the site root, e.g. slug "mind_maze" gives site +
        // "/manga/mind_maze", matching the links the details screen bookmarks.
        item.link = StandIns.site() + "/manga/" + slug;
        item.title = name;
        item.imageUrl = StandIns.site() + "/img/cover/" + slug + ".png";
        return item;
    }

    private static ListView shownList(FavoritesActivity favorites, int rows) {
        ListView list = favorites.findViewById(R.id.lvAllComic);
        // Rows are laid out asynchronously, so this polls until exactly the expected number of
        // child views exists; child count is laid-out rows, not the adapter's count.
        StandIns.waitFor(rows + " favorite rows", () -> list.getChildCount() == rows);
        return list;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv1)).getText().toString();
    }

    @Test
    public void bookmarkStoresOnceAndTheMenuListsAndOpensIt() throws Exception {
        StandIns.grantStorage();
        DetailActivity details = DetailsTest.openDetails("one_piece_of_cake", "One Piece of Cake").get();
        View bookmark = details.findViewById(R.id.btnBookMark);
        // The second click, with the looper idled after each, checks that bookmarking the same
        // link twice leaves a single entry.
        bookmark.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        bookmark.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<ListItem> stored = stored();
        assertEquals(1, stored.size());
        assertEquals(StandIns.site() + "/manga/one_piece_of_cake", stored.get(0).link);

        // As LaunchActivity sets it from the data's domain.
        AppConstants.BASE_URL = StandIns.site();
        // MainActivity is built directly, skipping the launch screen, which is why BASE_URL is set
        // by hand above.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_book_mark);
        FavoritesActivity favorites = StandIns.follow(main, FavoritesActivity.class);

        ListView list = shownList(favorites, 1);
        View row = list.getChildAt(0);
        assertEquals("One Piece of Cake", title(row));
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgComic).getVisibility());

        // The adapter's item id is passed so the click reaches the list's item listener as a real
        // tap would.
        list.performItemClick(row, 0, list.getAdapter().getItemId(0));
        Intent opened = shadowOf(favorites).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(StandIns.site() + "/manga/one_piece_of_cake", opened.getStringExtra(AppConstants.SEND_URL_KEY));
    }

    @Test
    public void storageGrantedWhenAskedStillListsAndStoresTheFavorites() throws Exception {
        writeStored(manga("mind_maze", "Mind Maze"));
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        // Before the grant the adapter is empty even though the file holds one entry; the row
        // appears only after grantAsked.
        assertEquals(0, favorites.<ListView>findViewById(R.id.lvAllComic).getAdapter().getCount());
        grantAsked(favorites);
        assertEquals("Mind Maze", title(shownList(favorites, 1).getChildAt(0)));

        DetailActivity details = DetailsTest.openDetails("one_piece_of_cake", "One Piece of Cake").get();
        // With write access denied, the Bookmark click asks for permission instead of writing, so
        // the file still holds only the seeded entry.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        details.findViewById(R.id.btnBookMark).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, stored().size());
        grantAsked(details);
        // After the grant the pending bookmark is written, appended after the seeded entry at
        // index 1.
        assertEquals(StandIns.site() + "/manga/one_piece_of_cake", stored().get(1).link);
    }

    /** The activity asked for the storage permission, and the user grants it. */
    private static void grantAsked(Activity activity) {
        // The last request supplies the request code and permission names, so the result is fed
        // back under the same code the activity used.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains("android.permission.WRITE_EXTERNAL_STORAGE"));
        StandIns.grantStorage();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    }

    private static void writeStored(ListItem... items) throws Exception {
        JSONArray array = new JSONArray();
        for (ListItem item : items) {
            array.put(new Gson().toJson(item));
        }
        // mkdirs creates the MangaData folder if absent; the write then replaces any earlier file.
        dataFile().getParentFile().mkdirs();
        Files.write(dataFile().toPath(), array.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void swipingARowLeftShowsDeleteWhichRemovesIt() throws Exception {
        StandIns.grantStorage();
        writeStored(manga("mind_maze", "Mind Maze"), manga("goblin_bakery", "Goblin Bakery"));
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        ListView list = shownList(favorites, 2);

        View row = list.getChildAt(1);
        assertEquals("Goblin Bakery", title(row));
        ArrayList<View> found = new ArrayList<>();
        // The Delete button is found by its text within the row, not by an id.
        row.findViewsWithText(found, "Delete", View.FIND_VIEWS_WITH_TEXT);
        View delete = found.get(0);
        // getGlobalVisibleRect returns false when no part of the view is on screen, so false means
        // Delete is still out of view.
        assertFalse("Delete hidden before the swipe", delete.getGlobalVisibleRect(new Rect()));

        // The finger goes down on the vertical middle of the second row, 20 px inside the list's
        // right edge; the moves then go 60 and 150 px left of that point.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 20;
        swipe(list, x, y, x - 60, x - 150);
        assertTrue("Delete shown after the swipe", delete.getGlobalVisibleRect(new Rect()));

        // The file is read right after the click with no looper idle, so the deletion must be
        // written during the click itself.
        delete.performClick();
        ArrayList<ListItem> stored = stored();
        assertEquals(1, stored.size());
        assertEquals(StandIns.site() + "/manga/mind_maze", stored.get(0).link);
        // The list is polled again because the remaining row is laid out after the adapter
        // changes.
        list = shownList(favorites, 1);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Mind Maze", title(list.getChildAt(0)));
    }

    /** DOWN at (x, y), MOVEs to each of the given x, UP at the last, as a finger would. */
    private static void swipe(View view, float x, float y, float... moves) {
        // All events share one down time, as MotionEvent expects within a single gesture, with
        // event times stepping by 10 ms.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (float to : moves) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, to, y, 0));
        }
        // moves must not be empty: UP takes the last move's x, and with none moves[-1] throws.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, moves[moves.length - 1], y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
