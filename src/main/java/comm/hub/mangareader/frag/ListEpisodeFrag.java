/*
 * Shows a grid of episodes inside DetailActivity and opens the picture viewer for a tapped
 * episode, showing an interstitial ad first when one is loaded. onCreateView binds the views,
 * creates the ad and an adapter over the shared episodes list, and starts the first ad load. On a
 * tap, the viewer opens at once if no ad is ready, or else from the ad's close callback. A fresh
 * ad is requested in both cases. The host must be DetailActivity, because onCreateView casts its
 * activity to that type.
 */
package comm.hub.mangareader.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import comm.hub.mangareader.R;
import comm.hub.mangareader.activity.DetailActivity;
import comm.hub.mangareader.activity.ViewPictureActivity;

import java.util.ArrayList;

import unnamed.AppConstants;
import unnamed.DialogHelper;
import unnamed.EpisodeAdapter;
import unnamed.EpisodeItem;

public class ListEpisodeFrag extends Fragment {

    @BindView(R.id.lvEpisode)
    public GridView lvEpisode;
    @BindView(R.id.layoutPage)
    public LinearLayout layoutPage;

    public EpisodeAdapter episodeAdapter;

    View rootView;
    /**
     * The adapter is built over this same list instance, and openViewer reads episode links from
     * it by position.
     */
    public ArrayList<EpisodeItem> episodes = new ArrayList<>();

    InterstitialAd adManager;
    public String genre = "";
    int selectedIndex = 0;

    private void requestAd() {
        adManager.loadAd(new AdRequest.Builder().build());
    }

    DetailActivity detailActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_episode, container, false);
        ButterKnife.bind(this, rootView);
        // Kept so openViewer can read the title and genres to pass on to the viewer.
        detailActivity = (DetailActivity) getActivity();
        /** Init the ad **/
        adManager = new InterstitialAd(getActivity());
        adManager.setAdUnitId(AppConstants.INTERSTITIAL_UNIT_ID);


        episodeAdapter = new EpisodeAdapter(getActivity(), 0, episodes);
        lvEpisode.setAdapter(episodeAdapter);

        lvEpisode.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
                try {
                    // The listener is replaced on each tap so that its close callback opens the
                    // episode tapped last.
                    adManager.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Code to be executed when the interstitial ad is
                            // closed.
                            requestAd();
                            openViewer(position);
                            super.onAdClosed();
                        }
                    });
                    if (adManager.isLoaded()) {
                        adManager.show();
                    } else {
                        // No ad is ready, so the viewer opens at once and loading is retried for a
                        // later tap.
                        openViewer(position);
                        requestAd();
                    }
                } catch (Exception e) {

                }

            }
        });

        requestAd();
        return rootView;
    }

    public void setEpisodes(ArrayList<EpisodeItem> episodes, String genre) {
        try {
            this.genre = genre;
        } catch (Exception e) {

        }
    }

    void openViewer(int position) {
        try {
            // With no network the method returns quietly and the tap opens nothing.
            if (DialogHelper.isNetworkAvailable(getActivity()) == false) {
                return;
            }

            Intent i = new Intent(getActivity(), ViewPictureActivity.class);

            // The episode link goes under SEND_URL_KEY, while the name and genres come from the
            // hosting DetailActivity.
            i.putExtra(AppConstants.SEND_URL_KEY, episodes.get(position).link);
            i.putExtra("KEY_SEND_NAME", detailActivity.title);
            i.putExtra("KEY_SEND_GENRES", detailActivity.genres);
            startActivity(i);
        } catch (Exception e) {
        }
    }
}
