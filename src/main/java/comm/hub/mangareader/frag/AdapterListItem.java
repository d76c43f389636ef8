/*
 * Fills list rows from ListItem objects: getView reuses or inflates an item_list_movie row, binds
 * its four views into the adapter's own fields through ButterKnife, loads the image with Picasso
 * and sets the three texts. The bound view fields live on the adapter rather than on a per-row
 * holder. So each getView call must rebind them to the row being filled before it touches them,
 * and empty fields then hide their views.
 */
package comm.hub.mangareader.frag;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import comm.hub.mangareader.R;

import java.util.ArrayList;

import unnamed.ListItem;

public class AdapterListItem extends ArrayAdapter<ListItem> {

    @BindView(R.id.imgComic)
    ImageView imgComic;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;

    /**
     * getView reads rows from this list by position, so it must match the order the adapter shows.
     */
    ArrayList<ListItem> items;
    public Activity context;

    public AdapterListItem(Activity context, int resource, ArrayList<ListItem> objects) {
        super(context, resource, objects);
        this.context = context;
        this.items = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a new row is inflated, with no parent attached.
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(
                    R.layout.item_list_movie, null);
        }
        // Binding runs on every call, recycled rows included, because one set of view fields
        // serves all rows and would otherwise still point at the previous row.
        ButterKnife.bind(this, convertView);
        final ListItem item = items.get(position);

        try {
            Picasso.with(context)
                    .load(item.imageUrl)
                    .placeholder(R.drawable.imgdemo)
                    .into(imgComic);
            // Any exception while setting the texts is swallowed here, so the visibility checks
            // below still run.
            try {
                tv1.setText(item.title);
                tv2.setText(item.subtitle);
                tv3.setText(Html.fromHtml(item.description));
            } catch (Exception e) {

            }
            // An empty or null field hides its view.
            if (TextUtils.isEmpty(item.imageUrl)) {
                imgComic.setVisibility(View.GONE);
            } else {
                imgComic.setVisibility(View.VISIBLE);
            }
            // The title view tv1 has no such check and always stays visible.
            if (TextUtils.isEmpty(item.subtitle)) {
                tv2.setVisibility(View.GONE);
            } else {
                tv2.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(item.description)) {
                tv3.setVisibility(View.GONE);
            } else {
                tv3.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }

        return convertView;
    }
}
