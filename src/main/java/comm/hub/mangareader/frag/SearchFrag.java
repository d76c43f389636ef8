/*
 * Searches and browses a manga listing site and shows the results in a load-more list. Three
 * spinners choose status, category and sort order, and the text box plus the search button set a
 * query. Each of these changes clears the list and calls runSearch, which resets to page 1,
 * cancels the running SearchTask and starts a new one. SearchTask fetches one HTML page with Jsoup
 * off the main thread, then hands its document and selector to the fragment, and loadResults turns
 * each matching element into a ListItem. Scrolling to the end fetches the next page with the same
 * settings, up to page 16, and tapping a result opens DetailActivity.
 */
package comm.hub.mangareader.frag;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import comm.hub.mangareader.R;
import comm.hub.mangareader.activity.DetailActivity;
import comm.hub.mangareader.cusview.LoadMoreListView;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import unnamed.AppConstants;
import unnamed.DialogHelper;
import unnamed.ListItem;

public class SearchFrag extends Fragment {
    @BindView(R.id.rvMovie)
    LoadMoreListView rvMovie;
    @BindView(R.id.layoutProgressBar)
    RelativeLayout loading;
    @BindView(R.id.spinner1)
    Spinner spinner1;
    @BindView(R.id.spinner2)
    Spinner spinner2;
    @BindView(R.id.spinner3)
    Spinner spinner3;

    @BindView(R.id.edtSearcha)
    EditText edtSearcha;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    AdapterListItem adapter;
    /**
     * The last page fetched, copied in from the finished SearchTask for loadResults to parse.
     */
    Document document;

    /**
     * The page number put in the next URL; runSearch resets it to 1 and load-more raises it one
     * step at a time.
     */
    public int page = 1;
    /**
     * Backing list shared with the adapter; results are only appended, and only the refresh,
     * spinner and search-button paths clear it.
     */
    ArrayList<ListItem> items = new ArrayList<>();

    private GridLayoutManager layoutManager;
    boolean firstLoad = true;
    /**
     * The current search settings; SearchTask reads these fields while it runs, so they must be
     * set before execute.
     */
    String query = "";
    String status = "ongoing";
    String sortType = "topview";
    int categoryIndex = 0;
    /**
     * This flag is set on several paths but is never read.
     */
    boolean clearOnLoad = true;
    /**
     * Maps spinner2's position to the category id sent in the URL, so position 3 sends category=9.
     * The spinner must offer no more than these 32 entries.
     */
    Integer[] categoryIds = {
            2, 4, 7, 9,
            10, 12, 13, 15, 16,
            17, 44, 43, 19, 20,
            21, 22, 24, 25, 26,
            27, 28, 29, 30, 31,
            32, 33, 34, 35, 37,
            38, 39, 40};
    /**
     * The selector depends on the mode, so each task sets it again before its page is parsed.
     */
    String itemSelector = AppConstants.LIST_ITEM_WRAP_CLASS;
    /**
     * The task most recently started. onCreateView creates an unstarted one so the first cancel in
     * runSearch has a target.
     */
    SearchTask searchTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, rootView);

        searchTask = new SearchTask();
        layoutManager = new GridLayoutManager(getActivity(), 3);
        // The adapter wraps items itself, so appending to items and calling notifyDataSetChanged
        // updates the list.
        adapter = new AdapterListItem(getActivity(), 0, items);
        rvMovie.setAdapter(adapter);
        rvMovie.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                Intent nIntent = new Intent(getActivity(), DetailActivity.class);
                // The position indexes items directly, matching the adapter's order, and both the
                // link and the whole ListItem are passed on.
                nIntent.putExtra(AppConstants.SEND_URL_KEY, items.get(position).link);
                nIntent.putExtra(AppConstants.SEND_STRING_OBJ_KEY, items.get(position));
                getActivity().startActivity(nIntent);
            }
        });

        edtSearcha.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The query is taken from the box only by the search button, so load-more keeps
                // to the search shown.
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
            }
        });

        rvMovie.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // loading more here. In mode "1" the fixed search path has no further pages.
                if (page <= 15 && !AppConstants.SCREEN_DEMO.equals("1")) {
                    // page is raised before the task starts because the task reads it in the
                    // background to build the URL. Starting from 1, this allows pages 2 through
                    // 16.
                    page++;
                    // The load-more task is tracked too, so a later search cancels it and its
                    // results are dropped.
                    searchTask = new SearchTask();
                    searchTask.execute();
                } else {
                    // Ends the list's loading state when no further page will be requested.
                    rvMovie.onLoadMoreComplete();
                }
            }
        });

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh drops the query but keeps the spinner choices, and starts again from
                // page 1.
                query = "";
                items.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loading.setVisibility(View.VISIBLE);
                clearOnLoad = true;

                runSearch(query, status, categoryIndex, sortType);
            }
        });

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int statusV, long arg3) {
                // The box is emptied and query reset, so a spinner change always drops the typed
                // search.
                edtSearcha.setText("");
                query = "";
                clearOnLoad = true;
                items.clear();
                adapter.notifyDataSetChanged();
                // Status is the spinner text in lower case, which is the form the URL's state
                // parameter receives.
                status = spinner1.getSelectedItem().toString().toLowerCase();
                runSearch(query, status, categoryIndex, sortType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int v, long id) {
                edtSearcha.setText("");
                query = "";
                clearOnLoad = true;
                items.clear();
                adapter.notifyDataSetChanged();
                // The position itself is stored and looked up in categoryIds only when the URL is
                // built.
                categoryIndex = v;
                runSearch(query, status, categoryIndex, sortType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                edtSearcha.setText("");
                query = "";
                clearOnLoad = true;
                items.clear();
                adapter.notifyDataSetChanged();
                // The sort text is lower-cased with its spaces removed, so "Top View" becomes
                // "topview", the same form as the default.
                sortType = spinner3.getSelectedItem().toString().toLowerCase().replace(" ", "").trim();
                runSearch(query, status, categoryIndex, sortType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        return rootView;
    }

    /**
     * Stores the given settings in the fields before starting the task, because SearchTask reads
     * those fields and not these arguments.
     */
    void runSearch(String key, String status, int categoryIndex, String sortType) {
        try {
            this.query = key;
            this.status = status;
            this.categoryIndex = categoryIndex;
            this.sortType = sortType;
            // Every new search starts from page 1 with the list scrolled to the top.
            page = 1;
            rvMovie.setSelection(0);


            // A cancelled task, running or not, never reaches onPostExecute, so its page is dropped.
            searchTask.cancel(true);

            searchTask = new SearchTask();
            searchTask.execute();
            loading.setVisibility(View.VISIBLE);

        } catch (Exception e) {

        }
    }

    @OnClick(R.id.btnSearch)
    public void btnSearch() {
        String key = edtSearcha.getText().toString();
        // An empty box does nothing and the current results stay.
        if (!key.isEmpty()) {
            items.clear();
            adapter.notifyDataSetChanged();
            query = key;
            clearOnLoad = false;
            runSearch(query, status, categoryIndex, sortType);
            // The keyboard is hidden only after the new search has started.
            DialogHelper.hideKeyboard(getActivity());
        }
    }

    class SearchTask extends AsyncTask<Void, Void, Void> {
        // Each task fetches into its own fields, so a failed fetch leaves none, and one task's
        // page is never parsed by another.
        Document document;
        String itemSelector;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // In mode "1" the fixed search path is fetched with no query and no page, so
                // load-more is not offered there.
                if (AppConstants.SCREEN_DEMO.equals("1")) {
                    itemSelector = AppConstants.STORY_ITEM_CLASS;
                    document = Jsoup.connect(AppConstants.BASE_URL + AppConstants.SEARCH_PATH).get();
                } else {
                    itemSelector = AppConstants.LIST_ITEM_WRAP_CLASS;
                    // Example: sortType "topview", categoryIndex 0, status "ongoing" and page 2
                    // give BASE_URL followed by
                    // /manga_list?type=topview&category=2&state=ongoing&page=2.
                    String url = AppConstants.BASE_URL + "/manga_list?type=" + sortType + "&category=" + categoryIds[categoryIndex] + "&state=" + status + "&page=" + page;
                    if (!query.isEmpty()) {
                        // A query changes both the URL and the selector, since search pages list
                        // their items under a different class.
                        itemSelector = AppConstants.STORY_ITEM_CLASS;
                        // Spaces in the query become underscores, for example "one piece" becomes
                        // "one_piece", and the rest is encoded so that "/", "?" or "#" stay in the name.
                        url = AppConstants.BASE_URL + AppConstants.SEARCH_PATH + URLEncoder.encode(query.replace(" ", "_"), "UTF-8") + "?page=" + page;
                    }
                    document = Jsoup.connect(url).get();
                    Log.d("applog", "doInBackgrounda: " + url);
                }
            } catch (IOException e) {
                // Only IOException is caught; document then stays null, which onPageLoaded treats
                // as a failed fetch.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread, so onPageLoaded may touch views.
            onPageLoaded(result);
        }

        protected void onPageLoaded(Void result) {
            super.onPostExecute(result);
            // The progress view hides whether the fetch worked or not.
            loading.setVisibility(View.GONE);

            if (document != null) {
                // The document and the selector are copied together, so the page is always parsed
                // with the selector its own task chose.
                SearchFrag.this.document = document;
                SearchFrag.this.itemSelector = itemSelector;
                loadResults();
            } else {
                // A failed fetch adds nothing, but the list may still ask for more or be refreshed.
                rvMovie.onLoadMoreComplete();
                swiperefresh.setRefreshing(false);
            }

        }

    }

    /**
     * Appends one ListItem for each element in document whose class list contains itemSelector,
     * then ends the load-more and refresh indicators.
     */
    void loadResults() {
        try {
            for (Element post : document.getElementsByClass(itemSelector)) {
                ListItem item = new ListItem();
                // A missing img, a or h3 element throws inside this try; the fields already set
                // stay, and the later ones keep whatever ListItem gives them by default.
                try {
                    item.imageUrl = post.getElementsByTag("img").first().attr("src");
                    item.link = post.getElementsByTag("a").first().attr("href");
                    item.title = post.getElementsByTag("h3").first().text();
                    item.subtitle = "";
                    item.description = post.text();
                } catch (Exception e) {
                }

                // Only items with a non-empty link are added, and that link is what a tap sends to
                // DetailActivity.
                if (!item.link.isEmpty()) {
                    items.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a parse error, so the indicators stop in that case too.
        adapter.notifyDataSetChanged();
        rvMovie.onLoadMoreComplete();
        swiperefresh.setRefreshing(false);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // we check that the fragment is becoming visible
        if (isVisibleToUser && firstLoad) {

            firstLoad = false;
        }
    }
}
