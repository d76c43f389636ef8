/*
 * Loads the stored favorites into an in-memory list shown by a swipe list. onCreate binds the
 * adapter to that list, sets the tap and swipe handlers and calls loadFavorites; each later change
 * reads the file again through that method. A tap needs a network connection and passes the item's
 * link and object to DetailActivity. The swipe menu's one Delete entry rewrites the file without
 * that link, and a storage permission grant triggers another reload.
 */
package comm.hub.mangareader.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;

import comm.hub.mangareader.R;
import comm.hub.mangareader.frag.AdapterListItem;

import java.util.ArrayList;

import org.json.JSONArray;

import unnamed.AppConstants;
import unnamed.DataFileStore;
import unnamed.DialogHelper;
import unnamed.ListItem;

/**
 * Lists stored favorites. The user can tap one to open it or swipe to delete it. The list mirrors
 * the JSON array read and written through DataFileStore.
 */
public class FavoritesActivity extends AppCompatActivity {

    @BindView(R.id.lvAllComic)
    SwipeMenuListView listView;
    /**
     * The adapter shares this list, so it is cleared and refilled in place rather than replaced; a
     * new list would leave the adapter showing the old one.
     */
    ArrayList<ListItem> favorites = new ArrayList<>();
    AdapterListItem adapter;

    /**
     * Converts density-independent pixels to pixels for this screen; for example, 90 dp at density
     * 2.0 gives 180 px, with the int cast dropping any fraction.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Parses each element the way DetailActivity writes it, as a JSON string holding a ListItem. A
     * missing or empty file gives an empty list. If the text is not a JSON array, the list keeps
     * its old contents; if one element fails, the ones before it stay. The catch still refreshes
     * the adapter.
     */
    void loadFavorites() {
        try {
            Gson jsonMapper = new Gson();
            JSONArray storedFavorites = new JSONArray();

            String old = new DataFileStore(this).readData();
            if ((old != null) && (!old.isEmpty()))
                storedFavorites = new JSONArray(old);

            favorites.clear();
            for (int i = 0; i < storedFavorites.length(); i++) {
                ListItem m = jsonMapper.fromJson(storedFavorites.get(i).toString(), ListItem.class);
                favorites.add(m);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        ButterKnife.bind(this);

        adapter = new AdapterListItem(
                this,
                0,
                favorites
        );
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap is ignored while isNetworkAvailable reports no connection, since
                // DetailActivity downloads the page.
                if(!DialogHelper.isNetworkAvailable(FavoritesActivity.this)){
                    return;
                }
                Intent mainIntent = new Intent(FavoritesActivity.this, DetailActivity.class);
                mainIntent.putExtra(AppConstants.SEND_URL_KEY, favorites.get(position).link);
                mainIntent.putExtra(AppConstants.SEND_STRING_OBJ_KEY, favorites.get(position));
                startActivity(mainIntent);
            }
        });

        setupToolbar();

        loadFavorites();

        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
           
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(dpToPx(90));
                // set item title
                deleteItem.setTitle("Delete");
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the Delete item, the only one the creator adds.
                switch (index) {
                    case 0:
                        // delete
                        try {
                            Gson jsonMapper = new Gson();
                            JSONArray storedFavorites = new JSONArray();

                            String old = new DataFileStore(FavoritesActivity.this).readData();
                            if ((old != null) && (!old.isEmpty()))
                                storedFavorites = new JSONArray(old);

                            // Entries are matched by link, as when they are added, and the file is
                            // rewritten right after each removal.
                            for (int i = 0; i < storedFavorites.length(); i++) {
                                ListItem m = jsonMapper.fromJson(storedFavorites.get(i).toString(), ListItem.class);
                                if (m.link.equals(favorites.get(position).link)) {
                                    storedFavorites.remove(i);
                                    new DataFileStore(FavoritesActivity.this).writeData(storedFavorites.toString());
                                }
                            }
                        } catch (Exception e) {
                            // Any read or write error empties the stored file and drops all
                            // favorites, so the reload below shows an empty list.
                            new DataFileStore(FavoritesActivity.this).writeData("");
                        }
                        // The list is rebuilt from the file instead of removing the row in memory,
                        // so the screen matches what was stored.
                        loadFavorites();
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The favorites could not be read before the storage permission was granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadFavorites();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
