/*
 * Shows one reader page. It loads the image URL from its arguments into a zoomable PhotoView, with
 * an accent-tinted placeholder and error image. newInstance puts the URL and position into the
 * arguments, and onCreate reads them back. The views are found in onCreateView, and
 * onActivityCreated wires the reload button and starts the first load. The load callback hides the
 * reload button on success and shows it on failure. Pressing it hides the button and loads again.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import comm.hub.mangareader.R;

import uk.co.senab.photoview.PhotoView;

public class PageFragment
        extends Fragment
{
    /**
     * TAG is the prefix of the argument keys and of the page tags that PageAdapter builds.
     */
    public static final String TAG = "cnx";
    public static final String URL_ARGUMENT_KEY = TAG + ":UrlArgumentKey";
    public static final String POSITION_ARGUMENT_KEY = TAG + ":PositionArgumentKey";

    /**
     * The values go into the fragment arguments, which the framework keeps when it recreates the
     * fragment, so onCreate can read them again.
     */
    public static PageFragment newInstance(String url, int position) {
        PageFragment fragment = new PageFragment();

        Bundle args = new Bundle();
        args.putString(URL_ARGUMENT_KEY, url);
        args.putInt(POSITION_ARGUMENT_KEY, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page, container, false);
        // These views are kept for onActivityCreated and loadImage, which need them non-null.
        photoView = (PhotoView)view.findViewById(R.id.gestureImageView);
        reloadButton = (Button) view.findViewById(R.id.btnReload);
        return view;
    }

    private String imageUrl;
    private int position;
    private PhotoView photoView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle should contain the url and position of the image
        Bundle args = getArguments();
        // Missing arguments leave imageUrl null and position 0.
        if (args != null) {
            if (args.containsKey(URL_ARGUMENT_KEY)) {
                imageUrl = args.getString(URL_ARGUMENT_KEY);
            }
            if (args.containsKey(POSITION_ARGUMENT_KEY)) {
                position = args.getInt(POSITION_ARGUMENT_KEY);
            }
        }
    }

    Button reloadButton;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Hides the button before retrying, so it only comes back if the new attempt fails too.
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadButton.setVisibility(View.GONE);
                loadImage();
            }
        });

        // Runs after onCreateView, so photoView and reloadButton are already set.
        loadImage();
    }

    void loadImage(){
        Drawable placeholder = getResources().getDrawable(R.drawable.imagedemo);
        // MULTIPLY tints the placeholder with the accent colour. The error image below is tinted
        // the same way.
        placeholder.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);

        Drawable errorDrawable = getResources().getDrawable(R.drawable.ic_error_white_48dp);
        errorDrawable.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);

        // The load is asynchronous. The placeholder shows until the image or the error drawable
        // replaces it.
        Picasso.with(getActivity())
                .load(imageUrl)
                .placeholder(placeholder)
                .error(errorDrawable)
                .into(photoView,new Callback() {
                    @Override
                    public void onSuccess() {
                        reloadButton.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        reloadButton.setVisibility(View.VISIBLE);
                    }
                });
    }

}
