/*
 * Hosts the main screen: a pager with a single search fragment, a toolbar menu, and several
 * dialogs. onCreate binds the views, opens the shared preferences, builds the pager, calls
 * DataFileStore.requestPermission, and opens a store page if the launch intent carries an sPackage
 * extra. It then starts listening for announcements and may offer the rating dialog. The reading
 * option saved here under KEY_READING_OPTION and the TOTAL_USE_APP_KEY count written by
 * ViewPictureActivity are the state the two screens share through the same preferences file. The
 * announcement listener added in onCreate is removed in onDestroy.
 */
package comm.hub.mangareader.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.google.android.gms.ads.InterstitialAd;

import comm.hub.mangareader.R;
import comm.hub.mangareader.cusview.CusPager;
import comm.hub.mangareader.frag.AdapterListItem;
import comm.hub.mangareader.frag.SearchFrag;

import java.util.ArrayList;

import unnamed.AppConstants;
import unnamed.DataFileStore;
import unnamed.FragmentAdapter;
import unnamed.ListItem;
import unnamed.RatingDialog;

public class MainActivity extends AppCompatActivity {


    @BindView(R.id.pager)
    public CusPager viewpager;
    FragmentAdapter pagerAdapter;
    AdapterListItem listAdapter;
    InterstitialAd interstitialAd;
    /**
     * The editor is created once in onCreate and reused. Every write through it is followed by
     * commit, so each value is saved synchronously before the next step runs.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    ArrayList<ListItem> listItems = new ArrayList<>();
    private View header;
    private View toolbarView;
    /**
     * Kept so onDestroy can detach this same listener instance from the DATA_TAG child.
     */
    private ChildEventListener announcementListener;

    /**
     * Builds an alert, shows it and returns it in one call. The ok label goes on the negative
     * button, which runs onclick. The cancel label goes on the positive button, which has no
     * listener and so only closes the dialog.
     */
    public static Dialog showDialog(Context activity, String msg, String ok, String cancel,
                                    DialogInterface.OnClickListener onclick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg);
        builder.setNegativeButton(ok, onclick);
        builder.setPositiveButton(cancel, null);
        return builder.show();
    }

    private void setupPager(CusPager viewPager) {
        // When SCREEN_DEMO is "1", the privacy policy dialog is shown on every launch, before the
        // pager is built. ViewPictureActivity also limits chapters to three pages under the same
        // flag.
        if (AppConstants.SCREEN_DEMO.equals("1")) {
            showPrivacyPolicy();
        }

        // Only one fragment is added, so the pager holds a single page titled by frag_search.
        pagerAdapter.addFragment(new SearchFrag(), getString(R.string.frag_search));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPagingEnabled(false);
        viewPager.setOffscreenPageLimit(6);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Any chosen rating stores rated under the rating key, which stops onCreate from offering the
     * prompt again. Ratings above 3 also open the Play Store page for APP_PACKAGE_ID.
     */
    private void showRatingDialog() {
        RatingDialog.show(
                this,
                Color.parseColor("#E44643"),
                Color.WHITE,
                new RatingDialog.RatingListener() {
                    @Override
                    public void onRatingSelected(int rating) {
                        if (rating > 3) {
                            Toast.makeText(MainActivity.this, "Please take a moment and rate us on Google Play: ", Toast.LENGTH_LONG).show();
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + AppConstants.APP_PACKAGE_ID)));
                        }
                        prefsEditor.putString("rating", "rated").commit();
                    }
                });
    }

    /**
     * The dialog body is a WebView that loads the policy document. The Agree button only dismisses
     * the dialog, and the shown code records no answer.
     */
    private void showPrivacyPolicy() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Privacy Policies");

        final WebView webView = new WebView(this);
        String url = "https://docs.google.com/document/d/PRIVACY_POLICY_DOCUMENT_ID";
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }
        });

        builder.setView(webView);
        builder.setNegativeButton("Agree", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    // firebase update
    private void listenForAnnouncements() {
        // onDestroy builds a new reference to this same FIREBASE_URL and DATA_TAG path to remove
        // the listener.
        final Firebase firebase = new Firebase(AppConstants.FIREBASE_URL);

        // addChildEventListener returns the listener it was given, which is stored for removal.
        // onChildAdded fires once for each child already present and again for each one added
        // later, so every announcement at startup is shown on each launch.
        announcementListener = firebase.child(AppConstants.DATA_TAG).addChildEventListener(new ChildEventListener() {

            @Override
            public void onChildAdded(final DataSnapshot ds, String s) {
                // A child whose package value is the string 0 is skipped. For any other value, the
                // message child becomes the dialog text and the package value becomes the store id
                // opened by Install.
                if (!ds.child("package").getValue().toString().equals("0")) {
                    showDialog(MainActivity.this, ds.child("message").getValue().toString(), "Install", "No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ds.child("package").getValue().toString())));
                        }
                    });
                }
            }


            // Errors, changes, removals and moves are all ignored.
            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }

            @Override
            public void onChildChanged(DataSnapshot ds, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot ds) {

            }

            @Override
            public void onChildMoved(DataSnapshot ds, String s) {

            }
        });

    }

    /**
     * The tapped item's index is saved as a string: 0 is left to right, 1 Webtoon, 2 right to
     * left. ViewPictureActivity.applyReadingOption maps these same strings to its three modes, so
     * the choice applies to chapters opened afterwards.
     */
    void showReadingOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Reading Options");
        final String[] items = new String[]{"Left To Right", "Webtoon", "Right To Left"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                prefsEditor.putString("KEY_READING_OPTION", which + "").commit();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConstants.MAIN_INTERSTITIAL_UNIT_ID);
        // Must run after setContentView so R.id.pager can be found and assigned to viewpager,
        // which setupPager below needs.
        ButterKnife.bind(this);

        // The adapter must exist before setupPager adds the search fragment to it.
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager());
        prefs = getSharedPreferences(AppConstants.SHARED_PREFS_KEY, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        listAdapter = new AdapterListItem(this, 0, listItems);

        header = findViewById(R.id.header);
        ViewCompat.setElevation(header, getResources().getDimension(R.dimen.toolbar_elevation));

        toolbarView = findViewById(R.id.toolbar);
        setupPager(viewpager);

        new DataFileStore(this).requestPermission(this);

        // A missing sPackage key yields null. Its isEmpty call then throws inside the try, and the
        // exception is silently ignored.
        if (getIntent().getExtras() != null) {
            try {
                String sPackage = getIntent().getExtras().getString("sPackage");
                if (!sPackage.isEmpty()) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + sPackage)));
                }
            } catch (Exception e) {
            }
        }

        listenForAnnouncements();

        // The prompt appears only after more than 10 uses, and only while rating still holds its
        // default a. ViewPictureActivity counts chapter openings starting from a default of 1, so
        // the stored value reaches 11 after ten openings. That counting happens only when
        // BANNER_UNIT_ID isn't abc.
        try {
            int total_use = prefs.getInt(AppConstants.TOTAL_USE_APP_KEY, 1);
            String ratingClosed = prefs.getString("rating", "a");
            if (total_use > 10) {
                if (ratingClosed.equals("a")) {
                    showRatingDialog();
                }
            }
        } catch (Exception e) {
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent i = null;

        // Each handled item returns true after its action; any other id falls through to the
        // superclass.
        switch (id) {
            case R.id.action_book_mark:
                i = new Intent(this, FavoritesActivity.class);
                startActivity(i);
                break;
            case R.id.action_setting:
                showReadingOptions();
                break;
            case R.id.action_rate:
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + AppConstants.APP_PACKAGE_ID));
                startActivity(i);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        new Firebase(AppConstants.FIREBASE_URL).child(AppConstants.DATA_TAG).removeEventListener(announcementListener);
    }
}
