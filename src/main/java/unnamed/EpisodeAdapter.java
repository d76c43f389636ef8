/*
 * Fills a list with rows from the item_episode_movie layout, one row per EpisodeItem. Rows given
 * back by the list are reused, and only their two text views are set again.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import comm.hub.mangareader.R;

import java.util.ArrayList;

/**
 * Shows chapterName and time for each EpisodeItem. link is not displayed.
 */
public class EpisodeAdapter extends ArrayAdapter<EpisodeItem> {

    public Activity activity;
    ArrayList<EpisodeItem> items;

    public EpisodeAdapter(Activity activity, int resId,
                          ArrayList<EpisodeItem> objects) {
        super(activity, resId, objects);
        this.activity = activity;
        this.items = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row is kept as it is and only its text is replaced, so a new layout is
        // inflated only when there is no row to reuse.
        if (row == null) {
            // Inflating with a null parent means the layout_ parameters on the root view of the
            // layout are not applied.
            row = activity.getLayoutInflater().inflate(R.layout.item_episode_movie, null);

        }

        TextView name = (TextView) row
                .findViewById(R.id.tvNameComic);
        TextView time = (TextView) row
                .findViewById(R.id.tvTime);
        // If reading the item throws, for example because an entry is null, the exception is
        // swallowed. A reused row then keeps the text of the item it showed before.
        try {
            name.setText(items.get(position).chapterName);
            time.setText(items.get(position).time);
        } catch (Exception e) {

        }

        return row;
    }
}
