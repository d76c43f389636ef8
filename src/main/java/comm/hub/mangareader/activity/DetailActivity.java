/*
 * Shows one manga's detail page. onCreate reads the page URL and the ListItem from the intent,
 * places a banner ad, builds a one-tab pager around a ListEpisodeFrag and starts LoadDetailTask.
 * The task fetches the page with Jsoup off the main thread; onPostExecute hides the spinner and,
 * if a document came back, runs loadMangaInfo then loadChapters. Those two parse the shared
 * document field into the header views and the fragment's episode list. Favorites are a JSON array
 * of serialized ListItems kept through DataFileStore, and the last chapter URL is read from shared
 * preferences under the manga title.
 */
package comm.hub.mangareader.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import comm.hub.mangareader.R;
import comm.hub.mangareader.frag.ListEpisodeFrag;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.jsoup.nodes.Document;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.AppConstants;
import unnamed.DataFileStore;
import unnamed.EpisodeItem;
import unnamed.FragmentAdapter;
import unnamed.ListItem;
import unnamed.MangaInfo;

public class DetailActivity extends AppCompatActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.img_bookmark)
    ImageView imgFavorites;
    @BindView(R.id.imgComic)
    ImageView imgDetail;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.layoutProgressBar)
    RelativeLayout loading;
    /**
     * Created in onCreate before the pager is set up; loadChapters fills its episodes list in
     * place.
     */
    public ListEpisodeFrag episodeFrag;
    public ListItem comic;
    /**
     * mangaUrl is the page to fetch, and an empty value makes LoadDetailTask skip the download.
     * genres holds the whole text built in loadMangaInfo (summary, info and two placeholders), not
     * just a genre list, and it is passed on to the reader.
     */
    public String mangaUrl = "", genres;
    public ArrayList<String> genreList = new ArrayList<>();
    /**
     * Set from the page's h1 and used as the shared-preferences key for the resume URL, so it
     * stays empty until loadMangaInfo has run.
     */
    public String title = "";
    /**
     * Written on the background thread by LoadDetailTask and read only in onPostExecute on the
     * main thread; it stays null if the download fails.
     */
    Document document;
    /**
     * True once any favorites data is stored, not necessarily this manga; when true, loadMangaInfo
     * skips its adult-content check.
     */
    boolean hasSavedFavorites = false;
    /**
     * Set when favorite() had to ask for storage permission, so that onRequestPermissionsResult
     * runs the bookmark again after a grant.
     */
    boolean favoritePending = false;
 /**
  * Looks up the chapter URL stored under the manga title. With none, the resume button is hidden;
  * otherwise the button opens ViewPictureActivity at that URL with the title and the genres text.
  * It is called after the title is parsed and again on each onResume, so the button is checked
  * again whenever the screen returns.
  */
 private void loadResumeButton(){
        final String resumeUrl =getSharedPreferences(AppConstants.SHARED_PREFS_KEY, Context.MODE_PRIVATE).getString(title, "");
        if(resumeUrl.isEmpty()){
            findViewById(R.id.btnResume).setVisibility(View.GONE);
        }else{
            findViewById(R.id.btnResume).setVisibility(View.VISIBLE);
            findViewById(R.id.btnResume).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mainIntent = new Intent(DetailActivity.this, ViewPictureActivity.class);
                    mainIntent .putExtra(AppConstants.SEND_URL_KEY, resumeUrl);
                    mainIntent .putExtra("KEY_SEND_NAME", title);
                     mainIntent .putExtra("KEY_SEND_GENRES", genres );
                    startActivity(mainIntent);
                }
            });
        }
    }
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Only one tab is added, so the offscreen limit of 3 is never reached.
     */
    void setupViewPager(ViewPager viewPager) {
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(episodeFrag, "List Chapter  ");
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(3);
    }


    /**
     * Adds this manga to the stored array unless an entry with the same link is already there. The
     * icon turns red first, even when the item is a duplicate or comic is null. Any parse or write
     * error is swallowed.
     */
    @OnClick(R.id.btnBookMark)
    void favorite() {
        // Without the storage permission nothing can be stored: it is requested, and the manga is
        // stored once it is granted.
        favoritePending = !new DataFileStore(this).requestPermission(this);
        if (favoritePending) {
            return;
        }
        try {
            imgFavorites.setColorFilter(ContextCompat.getColor(this,R.color.colorred));
            if (comic != null) {
                Gson jsonMapper = new Gson();
                JSONArray storedFavorites = new JSONArray();

                // The file is read again on each tap rather than cached, so changes made in
                // FavoritesActivity are seen.
                String old = new DataFileStore(this).readData();
                if ((old != null) && (!old.isEmpty()))
                    storedFavorites = new JSONArray(old);

                // Duplicates are matched by link only. For example, with stored links "a" and "b"
                // and comic.link "b", alreadyStored becomes true and nothing is written.
                boolean alreadyStored = false;
                for (int i = 0; i < storedFavorites.length(); i++) {
                    ListItem m = jsonMapper.fromJson(storedFavorites.get(i).toString(), ListItem.class);
                    if (m.link.equals(comic.link)) {
                        alreadyStored = true;
                    }
                }
                if (!alreadyStored) {
                    // Gson yields a JSON string, so each array element is a string holding an
                    // object; reading it back calls toString and parses it again.
                    storedFavorites.put(jsonMapper.toJson(comic));
                    new DataFileStore(this).writeData(storedFavorites.toString());
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // What could not be read or stored before the storage permission was granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadFavoriteState();
            if (favoritePending) {
                favorite();
            }
        }
    }

    /**
     * Only checks that the favorites file is not empty; it does not look for this manga. A read
     * error leaves the flag false.
     */
    void loadFavoriteState() {
        try {
            String old = new DataFileStore(this).readData();
            if ((old != null) && (!old.isEmpty()))
                hasSavedFavorites = true;
        } catch (Exception e) {
        }
    }

    /**
     * Reads the title, cover URL, info text and summary from the fetched document by class and id.
     * If a lookup fails, the later fields are left unset and the second block still runs with
     * them. That block loads the cover, fills tv2, refreshes the resume button, builds genres and
     * may close the screen.
     */
    void loadMangaInfo() {
        MangaInfo mangaInfo = new MangaInfo();
        try {
            Element metaRoot = document.getElementsByClass("manga-info-text").first();
            mangaInfo.title = metaRoot.getElementsByTag("h1").first().text();
            // The title must be set before loadResumeButton below, since it is the preferences
            // key.
            title = mangaInfo.title;
            tvTitle.setText(mangaInfo.title.toUpperCase());

            mangaInfo.coverUrl = document.getElementsByClass("manga-info-pic").first().getElementsByTag("img").first().attr("src");

            try {
                mangaInfo.info = metaRoot.text();
                mangaInfo.author = " ";
                mangaInfo.extra = " ";

            } catch (Exception ignored) {
            }
            mangaInfo.summary = document.getElementById("noidungm").text();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Picasso.with(this)
                    .load(mangaInfo.coverUrl)
                    .placeholder(R.drawable.imgdemo)
                    .into(imgDetail);

             tv2.setText(String.format("%s %s %s %s", mangaInfo.summary, mangaInfo.info, mangaInfo.author, mangaInfo.extra));

            loadResumeButton();
             // The same string shown in tv2. The checks below are substring tests on this whole
             // text, so a word in the summary also counts.
             genres = String.format("%s %s %s %s", mangaInfo.summary, mangaInfo.info, mangaInfo.author, mangaInfo.extra);

            // Skipped when any favorites are stored. Either test can call finish; for example,
            // text with "Adult" and "Ecchi" but no "Action" matches the second, and text matching
            // both shows two toasts. finish only schedules the close, so loadChapters still runs
            // afterwards in onPostExecute.
            if (hasSavedFavorites == false) {
                if (genres.contains("Genres : Adult") || genres.contains("Smut")
                        || genres.contains("Yaoi") || genres.contains("Yuri")) {
                    this.finish();
                    Toast.makeText(this, "Adult Content", Toast.LENGTH_SHORT).show();
                }
                if ((!genres.contains("Action")) &&
                        genres.contains("Adult") && genres.contains("Ecchi")) {
                    this.finish();
                    Toast.makeText(this, "Adult Content", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Turns each element of class row inside the chapter-list block into one EpisodeItem. The name
     * and link come from the first span and the time from the third. A row missing any of these is
     * dropped by the inner catch, so the other rows are still read.
     */
    void loadChapters() {
        try {
            Element metaRoot = document.getElementsByClass("chapter-list").first();
            Log.d("rowan", "getChapters: " + metaRoot);
            Elements episodes = metaRoot.getElementsByClass("row");
            for (int i = 0; i < episodes.size(); i++) {
                try {
                    EpisodeItem episodeInfo = new EpisodeItem();
                    episodeInfo.chapterName = episodes.get(i).getElementsByTag("span").first().text().replace("&nbsp;", " ");
                    episodeInfo.link = episodes.get(i).getElementsByTag("span").first().getElementsByTag("a").first().attr("href");
                    // get(2) is the third span; a row with fewer spans throws here and is skipped.
                    episodeInfo.time = episodes.get(i).getElementsByTag("span").get(2).text();
                  
                    episodeFrag.episodes.add(episodeInfo);
                } catch (Exception e) {
                }
            }

            try {
                    // The read button opens the last parsed row, at index size - 1; with no rows
                    // it gets no listener.
                    if (episodeFrag.episodes.size() != 0) {
                        findViewById(R.id.btnRead1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent mainIntent = new Intent(DetailActivity.this, ViewPictureActivity.class);
                                mainIntent .putExtra(AppConstants.SEND_URL_KEY, episodeFrag.episodes.get(episodeFrag.episodes.size() - 1).link);
                                mainIntent .putExtra("KEY_SEND_NAME", title);
                                 mainIntent .putExtra("KEY_SEND_GENRES", genres );
                                startActivity(mainIntent);
                            }
                        });
                    }
            } catch (Exception ignored) {
            }
            // The adapter is notified, then setEpisodes gets the same list along with mangaUrl.
            episodeFrag.episodeAdapter.notifyDataSetChanged();
            episodeFrag.setEpisodes(episodeFrag.episodes, mangaUrl);
        } catch (Exception e) {
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        
         RelativeLayout adLay = (RelativeLayout) findViewById(R.id.adMobView);
		 AdView adv = new AdView(this);
		 adv.setAdSize(AdSize.BANNER);
		 // LaunchActivity copies the banner unit id from the Firebase snapshot.
		 adv.setAdUnitId(AppConstants.BANNER_UNIT_ID);
		 adLay.addView(adv);
		 // The ad request starts at once, apart from the page download.
		 adv.loadAd(new AdRequest.Builder().build());

        // Runs before the page is parsed, so hasSavedFavorites is set by the time loadMangaInfo
        // checks it.
        loadFavoriteState();

        if (getIntent() != null) {
            try {
                mangaUrl = getIntent().getStringExtra(AppConstants.SEND_URL_KEY);
                // comic can be null here; then favorite() only tints the icon.
                comic = (ListItem) getIntent().getSerializableExtra(AppConstants.SEND_STRING_OBJ_KEY);
            } catch (Exception e) {
            }
        }

       // Must exist before setupViewPager adds it and before loadChapters fills it.
       episodeFrag = new ListEpisodeFrag();


        setupViewPager(viewpager);
        tabLayout.setupWithViewPager(viewpager);

        setupToolbar();

        // Started last, once the views and fragment that onPostExecute fills exist.
        new LoadDetailTask().execute();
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

    @Override
    public void onResume() {
        try{
            // On the first resume the title is still empty, because the page has not been parsed
            // yet.
            loadResumeButton();
        } catch (Exception e) {
        }  
        super.onResume();
    }

    /**
     * An inner class, so it holds the activity and writes its document field directly.
     */
    public class LoadDetailTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... unused) {
            try {
                // An empty URL or an IOException leaves document null, and onPostExecute then only
                // hides the spinner.
                if (!mangaUrl.isEmpty()) {
                    document = Jsoup.connect(mangaUrl).get();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void r) {
            super.onPostExecute(r);
            // The spinner is hidden whether or not the download worked.
            loading.setVisibility(View.GONE);

            if (document != null) {
                try {
                    loadMangaInfo();
                    loadChapters();
                } catch (Exception e) {
                }
            }
        }

    }
}
