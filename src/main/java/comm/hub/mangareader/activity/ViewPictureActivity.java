/*
 * Shows one manga chapter full screen. The intent supplies the chapter URL, a name and genres, and
 * the URL is saved in preferences under that name. PageLoadTask fetches the chapter's HTML with
 * Jsoup off the main thread and collects the image URLs. Its onPostExecute then builds one of
 * three readers chosen by the stored reading option and looks up the next chapter's link. Moving
 * to the next chapter finishes this screen and starts a new one with that link. Depending on a use
 * count, the move follows either a Next button tap or the closing of the banner ad.
 */
package comm.hub.mangareader.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import comm.hub.mangareader.R;
import comm.hub.mangareader.readhorizoltal.GestureViewPager;
import comm.hub.mangareader.readwebtoon.recyclerpager.RecyclerViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.AppConstants;
import unnamed.PageAdapter;
import unnamed.ReaderView;

public class ViewPictureActivity extends AppCompatActivity {
    @BindView(R.id.viewpagerPicture)
    GestureViewPager viewPagerPicture;
    @BindView(R.id.gradient)
    View gradient;
    @BindView(R.id.btnBack)
    RelativeLayout btnBack;
    @BindView(R.id.layoutTitle)
    View layoutTitle;
    @BindView(R.id.btnNextComic)
    LinearLayout btnNextComic;
    @BindView(R.id.tvNumberPage)
    TextView tvNumberPage;
    @BindView(R.id.layoutPage)
    RelativeLayout layoutPage;
    @BindView(R.id.imgdemo)
    ImageView imgdemo;
    @BindView(R.id.layoutBlack)
    LinearLayout layoutBlack;
    @BindView(R.id.layoutProgressBar)
    RelativeLayout layoutProgressBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * nextChapterUrl stays empty until findNextChapter finds a link, and every next-chapter path
     * checks it before restarting this activity.
     */
    String chapterUrl = "", chapterTitle = "", nextChapterUrl = "";
    /**
     * Replaced by PageLoadTask on a background thread. Right-to-left mode reverses it in place,
     * and loadNextImage and the page labels read it afterwards.
     */
    List<String> pageUrls = new ArrayList<>();
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    String genres;
    Document document;
    private PageAdapter pageAdapter;
    private ReaderView readerView;
    public String chapterName = "";
    /**
     * Index into pageUrls of the next page loadNextImage will fetch. It only grows, by one per
     * successful load.
     */
    int pageIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must be called before setContentView or Android throws, so window
        // setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            // A missing genres extra makes contains throw. The catch then skips the
            // hardware-acceleration flag, just as genres containing Webtoons do.
            genres = getIntent().getStringExtra("KEY_SEND_GENRES");
            if (!genres.contains("Webtoons")) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {

        }
        setContentView(R.layout.activity_view_picture);

        ButterKnife.bind(this);

        // Same preferences file as MainActivity, so the reading option and the use count are
        // shared between the two screens.
        prefs = getSharedPreferences(AppConstants.SHARED_PREFS_KEY, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        readerView = (ReaderView) findViewById(R.id.reader);

        // A banner ad is created in code, added to the adMobView container and requested straight
        // away.
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adMobView);
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AppConstants.BANNER_UNIT_ID);
        adContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());

        if (getIntent() != null) {
            chapterUrl = getIntent().getStringExtra(AppConstants.SEND_URL_KEY);
            chapterName = getIntent().getStringExtra("KEY_SEND_NAME");
        }

        // remember the chapter opened for this title
        prefsEditor.putString(chapterName, chapterUrl).commit();

        // The fetch runs off the main thread. Its onPostExecute runs on the main thread after
        // onCreate returns, so the listeners set below are already in place.
        new PageLoadTask().execute();

        // Unless BANNER_UNIT_ID is "abc", each open increments the stored count. total_use is
        // read before the increment: with the default of 1, the first open reads 1 and stores 2.
        if (!AppConstants.BANNER_UNIT_ID.equals("abc")) {
            // MainActivity offers its rating prompt once this count passes 10.
            int total_use = prefs.getInt(AppConstants.TOTAL_USE_APP_KEY, 1);
            prefsEditor.putInt(AppConstants.TOTAL_USE_APP_KEY, total_use + 1).commit();
            // CLICK_COUNT must parse as a nonzero integer. A non-numeric value throws
            // NumberFormatException, and zero makes the modulo below throw ArithmeticException.
            int numberClick = Integer.valueOf(AppConstants.CLICK_COUNT);
            Log.d("lam", "numberClick: " + numberClick);

            // Ad path: on every numberClick-th use past 30, the Next button gets no listener and
            // layoutBlack stops taking clicks. The next chapter opens 2 seconds after the banner
            // ad is closed instead. For example, with CLICK_COUNT 5, total_use 35 takes this path,
            // while 30 and 36 take the button path.
            if (total_use % numberClick == 0 && total_use > 30) {
                layoutBlack.setClickable(false);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdClosed() {
                        // If a next link was found, the delayed runnable finishes this screen and
                        // starts a new one for nextChapterUrl. It passes the same name and genres
                        // on, so the next chapter keeps the same preferences key and acceleration
                        // choice.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!nextChapterUrl.isEmpty()) {
                                    try {
                                        finish();
                                        Intent i = new Intent(ViewPictureActivity.this, ViewPictureActivity.class);
                                        i.putExtra(AppConstants.SEND_URL_KEY, nextChapterUrl);
                                        i.putExtra("KEY_SEND_NAME", chapterName);
                                        i.putExtra("KEY_SEND_GENRES", genres);
                                        startActivity(i);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }, 2000);
                        super.onAdClosed();
                    }
                });
            } else {
                layoutBlack.setClickable(true);
                // Button path: tapping Next does the same restart at once.
                btnNextComic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!nextChapterUrl.isEmpty()) {
                            try {
                                finish();
                                Intent i = new Intent(ViewPictureActivity.this, ViewPictureActivity.class);
                                i.putExtra(AppConstants.SEND_URL_KEY, nextChapterUrl);
                                i.putExtra("KEY_SEND_NAME", chapterName);
                                i.putExtra("KEY_SEND_GENRES", genres);
                                startActivity(i);
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            }
        } else {
            // When BANNER_UNIT_ID is abc, no use count is kept and Next always works by button.
            btnNextComic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!nextChapterUrl.isEmpty()) {
                        try {
                            finish();
                            Intent i = new Intent(ViewPictureActivity.this, ViewPictureActivity.class);
                            i.putExtra(AppConstants.SEND_URL_KEY, nextChapterUrl);
                            i.putExtra("KEY_SEND_NAME", chapterName);
                            i.putExtra("KEY_SEND_GENRES", genres);
                            startActivity(i);
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void updatePageNumberForward() {
        try {
            // Labels are one-based: item 1 of a 10-page chapter shows Page 2/10. Exceptions from
            // the lookup are swallowed.
            tvNumberPage.setText("Page " + (viewPagerPicture.getCurrentItem() + 1) + "/" + pageUrls.size());
        } catch (Exception e) {
        }
    }

    private void updatePageNumberReverse() {
        try {
            // Right-to-left mode holds the pages reversed, so the label counts from the end. With
            // 10 pages, item 9 reads Page 1/10 and item 0 reads Page 10/10.
            tvNumberPage.setText("Page " + (pageUrls.size() - viewPagerPicture.getCurrentItem()) + "/" + pageUrls.size());
        } catch (Exception e) {
        }
    }

    /**
     * Reads the option saved by MainActivity's reading-options dialog; unset means 0, left to
     * right. A value other than 0, 1 or 2 sets up no reader. In every case the title bar and
     * gradient fade out 3.5 seconds later.
     */
    void applyReadingOption() {
        tvTitle.setText(chapterTitle);
        String readingOption = prefs.getString("KEY_READING_OPTION", "0");
        if (readingOption.equals("0")) {
            setupLeftToRightMode();
        }

        if (readingOption.equals("1")) {
            setupWebtoonMode();
        }

        if (readingOption.equals("2")) {
            setupRightToLeftMode();
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideChrome();
            }
        }, 3500);
    }

    /**
     * Pager mode with pages in list order. The webtoon reader is hidden, and the pager's
     * chapter-single-tap callback toggles the title bar.
     */
    void setupLeftToRightMode() {
        viewPagerPicture.setVisibility(View.VISIBLE);
        viewPagerPicture.setOnChapterSingleTapListener(new GestureViewPager.OnChapterSingleTapListener() {
            @Override
            public void onChapterSingleTap() {
                toggleChrome();
            }
        });
        tvNumberPage.setVisibility(View.VISIBLE);
        pageAdapter = new PageAdapter(getSupportFragmentManager());
        pageAdapter.setImageUrls(pageUrls);
        viewPagerPicture.setAdapter(pageAdapter);
        viewPagerPicture.setOffscreenPageLimit(4);
        viewPagerPicture.setPageMargin(16);
        updatePageNumberForward();
        viewPagerPicture.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reaching position 3 starts loadNextImage's chain. Later arrivals at 3 call it
                // again, and it picks up from pageIndex.
                if (position == 3) {
                    loadNextImage();
                }
                updatePageNumberForward();
            }
        });

        findViewById(R.id.reader).setVisibility(View.GONE);
        findViewById(R.id.viewpagerPicture).setVisibility(View.VISIBLE);

    }

    void setupRightToLeftMode() {
        viewPagerPicture.setVisibility(View.VISIBLE);
        viewPagerPicture.setOnChapterSingleTapListener(new GestureViewPager.OnChapterSingleTapListener() {
            @Override
            public void onChapterSingleTap() {
                toggleChrome();
            }

        });
        tvNumberPage.setVisibility(View.VISIBLE);
        pageAdapter = new PageAdapter(getSupportFragmentManager());
        pageAdapter.setImageUrls(pageUrls);
        // pageUrls is reversed in place, so loadNextImage and the page labels see the chapter's
        // last page first.
        Collections.reverse(pageUrls);
        viewPagerPicture.setAdapter(pageAdapter);
        // Passing the list size asks for the item past the last index, which puts the view at the
        // end of the reversed list.
        viewPagerPicture.setCurrentItem(pageUrls.size());
        viewPagerPicture.setOffscreenPageLimit(4);
        viewPagerPicture.setPageMargin(16);
        updatePageNumberReverse();

        viewPagerPicture.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 3) {
                    loadNextImage();
                }
                updatePageNumberReverse();
            }
        });
        findViewById(R.id.reader).setVisibility(View.GONE);
        findViewById(R.id.viewpagerPicture).setVisibility(View.VISIBLE);

    }

    /**
     * Webtoon mode passes pageUrls to ReaderView and hides the pager. The label starts at Page 1
     * and then follows position+1 from the reader's page-change callback. No path in this mode
     * calls loadNextImage.
     */
    void setupWebtoonMode() {
        try {
            tvNumberPage.setText("Page 1/" + pageUrls.size());
        } catch (Exception e) {
        }

        readerView.attachActivity(this);
        readerView.setUiVisibility(true, false, false, false);
        readerView.setPages(pageUrls);
        readerView.refreshView();

        readerView.setPageChangeListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void onPageChanged(int position, int otherPosition) {
                try {
                    tvNumberPage.setText("Page " + (position + 1) + "/" + pageUrls.size());
                } catch (Exception e) {
                }

            }
        });
        findViewById(R.id.reader).setVisibility(View.VISIBLE);
        findViewById(R.id.viewpagerPicture).setVisibility(View.GONE);
    }


    /**
     * Loads the URL at pageIndex into imgdemo with Picasso. On success it advances pageIndex and
     * calls itself, so pages are fetched one at a time in list order until the end. An error stops
     * the chain without advancing, so the next call retries the same URL.
     */
    public void loadNextImage() {
        if (pageIndex < pageUrls.size()) {
            try {
                Picasso.with(this).load(pageUrls.get(pageIndex)).into(imgdemo, new Callback() {
                    @Override
                    public void onSuccess() {
                        pageIndex++;
                        Log.d("lam", "onResourceReady: " + pageIndex);
                        loadNextImage();
                    }

                    @Override
                    public void onError() {

                    }
                });

            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Takes the first element with class btn-navigation-chap and scans its links. Each link whose
     * text contains NEXT overwrites nextChapterUrl, so the last match wins. The href is kept as
     * written, and a new screen fetches only URLs containing http. A parse failure leaves the URL
     * empty, which hides the Next button.
     */
    void findNextChapter() {
        try {
            Elements elementList = document.getElementsByClass("btn-navigation-chap").first().getElementsByTag("a");
            for (int i = 0; i < elementList.size(); i++) {
                Element item = elementList.get(i);
                if (item.text().contains("NEXT")) {
                    nextChapterUrl = item.attr("href");
                }
            }
        } catch (Exception e) {
        }

        if (nextChapterUrl.isEmpty()) {
            findViewById(R.id.btnNextComic).setVisibility(View.GONE);
        }
    }

    /**
     * layoutTitle's visibility decides the direction, and gradient changes alongside it. Showing
     * starts from alpha 0 and fades in over 500 ms. Hiding fades out and sets GONE when the fade
     * ends.
     */
    public void toggleChrome() {
        if (layoutTitle.getVisibility() == View.GONE) {
            layoutTitle.setAlpha(0f);
            layoutTitle.setVisibility(View.VISIBLE);
            // ViewPropertyAnimator keeps its listener across animations. Without this reset, a
            // listener left by an earlier hide would set the view GONE when this fade-in ends.
            layoutTitle.animate().alpha(1f).setDuration(500).setListener(null);

            gradient.setAlpha(0f);
            gradient.setVisibility(View.VISIBLE);
            gradient.animate().alpha(1f).setDuration(500).setListener(null);

        } else {
            layoutTitle.animate()
                    .alpha(0f)
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            layoutTitle.setVisibility(View.GONE);
                        }
                    });
            gradient.animate()
                    .alpha(0f)
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            gradient.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * Same fade-out as toggleChrome's hide branch, run whatever the current state.
     */
    void hideChrome() {
        layoutTitle.animate()
                .alpha(0f)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        layoutTitle.setVisibility(View.GONE);
                    }
                });
        gradient.animate()
                .alpha(0f)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        gradient.setVisibility(View.GONE);
                    }
                });
    }


    @OnClick(R.id.btnBack)
    void setbtnBack() {
        finish();
    }

    // loads the chapter page and collects its image urls
    class PageLoadTask extends AsyncTask<Void, Void, Void> {

        /**
         * The progress overlay shown here is hidden in onPostExecute whether or not loading
         * succeeded.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            layoutProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                pageUrls = new ArrayList<>();
                // Only URLs containing http are fetched. Otherwise document keeps its value, which
                // is null on a new screen, so the task returns early.
                if (chapterUrl.contains("http")) {
                    document = Jsoup.connect(chapterUrl).get();
                }
                // A failure reading the title is ignored. The outer block catches any other
                // failure, such as a page without the reader container; the reader then shows the
                // pages listed so far.
                try {
                    chapterTitle = document.title();
                } catch (Exception e) {

                }
                if (document == null) {
                    return null;
                }

                // Pages are the src attributes of the img tags inside the first vung-doc element,
                // in document order, taken as written.
                Elements imgs = document.getElementsByClass("vung-doc").first().getElementsByTag("img");
                int size = imgs.size();
                // When SCREEN_DEMO is "1", only the first three images are listed.
                if (AppConstants.SCREEN_DEMO.equals("1")) {
                    size = Math.min(size, 3);
                }
                for (int i = 0; i < size; i++) {
                    pageUrls.add(imgs.get(i).attr("src"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The reader and the next-chapter lookup are set up only when a document was fetched;
            // otherwise only the progress overlay is removed.
            if (document != null && pageUrls != null) {
                applyReadingOption();
                findNextChapter();
            }
            layoutProgressBar.setVisibility(View.GONE);
        }
    }
}
