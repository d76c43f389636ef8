/*
 * Tests DetailActivity against the site. openDetails builds the intent a listing row tap sends,
 * starts the activity and waits until the title is filled. The tests check the title and info text
 * and the chapter grid, newest first. They check that Read, grid taps and Resume open the right
 * chapter URLs. They also check which adult genre mixes close the screen, and that a stored
 * favorite keeps it open. Storage is granted before each test.
 */
package comm.hub.mangareader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;

import comm.hub.mangareader.activity.DetailActivity;
import comm.hub.mangareader.activity.ViewPictureActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppConstants;
import unnamed.ListItem;

/** Details: a manga's page, its chapter grid, Read, chapter taps, Resume and the adult rule. */
public class DetailsTest extends AppTest {

    @Before
    public void storageGranted() {
        // The adult test writes its favorites file to external storage.
        StandIns.grantStorage();
    }

    /** Starts DetailActivity as SearchFrag's row tap does and waits for the page to load. */
    static ActivityController<DetailActivity> openDetails(String slug, String name) throws Exception {
        // The item carries what a listing row has: link, title, cover image and a description
        // naming the first chapter.
        ListItem item = new ListItem();
        item.link = StandIns.site() + "/manga/" + slug;
        item.title = name;
        item.imageUrl = StandIns.site() + "/img/cover/" + slug + ".png";
        item.description = name + " Chapter 1";
        // The URL and the item go in as two separate extras, under the keys BrowseTest sees
        // SearchFrag use.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra(AppConstants.SEND_URL_KEY, item.link)
                .putExtra(AppConstants.SEND_STRING_OBJ_KEY, item);
        // setup takes the activity through create, start and resume before the page is fetched.
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        TextView title = controller.get().findViewById(R.id.tvTitle);
        // The title stays empty until the page is in, so its length marks the load.
        StandIns.waitFor("the details of " + name, () -> title.getText().length() > 0);
        return controller;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertOpensChapter(Intent intent, String slug, int chapter, String name) throws Exception {
        assertEquals(ViewPictureActivity.class.getName(), intent.getComponent().getClassName());
        // Chapter links take the form site/chapter/slug/number, and the manga's name travels under
        // KEY_SEND_NAME.
        assertEquals(StandIns.site() + "/chapter/" + slug + "/" + chapter, intent.getStringExtra(AppConstants.SEND_URL_KEY));
        assertEquals(name, intent.getStringExtra("KEY_SEND_NAME"));
    }

    @Test
    public void showsTheMangaAndOpensItsChapters() throws Exception {
        DetailActivity details = openDetails("one_piece_of_cake", "One Piece of Cake").get();

        // The title is expected upper-cased, while the name passed in is mixed case.
        assertEquals("ONE PIECE OF CAKE", ((TextView) details.findViewById(R.id.tvTitle)).getText().toString());
        String info = ((TextView) details.findViewById(R.id.tv2)).getText().toString();
        assertTrue(info, info.contains("Author(s) : Mika Aoyama"));
        assertTrue(info, info.contains("Genres : Comedy, Cooking, Shoujo"));
        // A manga without adult genres leaves the screen open.
        assertFalse(details.isFinishing());

        GridView grid = details.findViewById(R.id.lvEpisode);
        StandIns.waitFor("the chapter grid", () -> grid.getChildCount() > 0);
        // The grid lists the newest chapter first: position 0 is Chapter 48 and position 47 is
        // Chapter 1.
        assertEquals(48, grid.getAdapter().getCount());
        View newest = grid.getChildAt(0);
        assertEquals("Chapter 48", text(newest, R.id.tvNameComic));
        assertEquals("Jun 02,2020", text(newest, R.id.tvTime));
        // getView with a null convertView builds the row for a position that may be off screen.
        View first = grid.getAdapter().getView(47, null, grid);
        assertEquals("Chapter 1", text(first, R.id.tvNameComic));
        assertEquals("Feb 11,2019", text(first, R.id.tvTime));

        // Read opens the oldest chapter, chapter 1.
        details.findViewById(R.id.btnRead1).performClick();
        assertOpensChapter(shadowOf(details).getNextStartedActivity(), "one_piece_of_cake", 1, "One Piece of Cake");

        // Position 2 is the third newest: 48 - 2 gives chapter 46.
        grid.performItemClick(grid.getChildAt(2), 2, grid.getAdapter().getItemId(2));
        assertOpensChapter(shadowOf(details).getNextStartedActivity(), "one_piece_of_cake", 46, "One Piece of Cake");
    }

    @Test
    public void resumeShowsOnceAChapterOfTheTitleWasOpened() throws Exception {
        ActivityController<DetailActivity> controller = openDetails("piece_keeper", "Piece Keeper");
        DetailActivity details = controller.get();
        View resume = details.findViewById(R.id.btnResume);
        assertEquals(View.GONE, resume.getVisibility());

        GridView grid = details.findViewById(R.id.lvEpisode);
        // More than three children are needed so that position 3 exists to tap.
        StandIns.waitFor("the chapter grid", () -> grid.getChildCount() > 3);
        grid.performItemClick(grid.getChildAt(3), 3, grid.getAdapter().getItemId(3));
        StandIns.follow(details, ViewPictureActivity.class);
        // Pausing and resuming, as when coming back from the reader, must bring Resume into view.
        controller.pause().resume();

        assertEquals(View.VISIBLE, resume.getVisibility());
        resume.performClick();
        // Resume opens the chapter tapped at position 3, chapter 109 of Piece Keeper.
        assertOpensChapter(shadowOf(details).getNextStartedActivity(), "piece_keeper", 109, "Piece Keeper");
    }

    @Test
    public void adultContentClosesTheScreenOnlyWithoutFavorites() throws Exception {
        // Adult listed first closes the screen, and so do Adult with Ecchi but no Action; with
        // Action the screen stays open.
        assertTrue("Adult first", openDetails("midnight_velvet", "Midnight Velvet").get().isFinishing());
        assertTrue("Adult and Ecchi without Action", openDetails("silk_room_secrets", "Silk Room Secrets").get().isFinishing());
        assertFalse("Adult and Ecchi with Action", openDetails("crimson_blade_academy", "Crimson Blade Academy").get().isFinishing());

        ListItem stored = new ListItem();
        stored.link = StandIns.site() + "/manga/mind_maze";
        stored.title = "Mind Maze";
        // Favorites sit in MangaData/data.txt: a JSON array whose element is the item's Gson text
        // as a string.
        File data = new File(Environment.getExternalStorageDirectory(), "MangaData/data.txt");
        data.getParentFile().mkdirs();
        Files.write(data.toPath(), new JSONArray().put(new Gson().toJson(stored)).toString().getBytes(StandardCharsets.UTF_8));
        // A stored favorite, even of another manga, keeps the same adult title open.
        assertFalse("with a favorite stored", openDetails("midnight_velvet", "Midnight Velvet").get().isFinishing());
    }
}
