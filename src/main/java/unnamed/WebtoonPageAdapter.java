/*
 * A RecyclerView adapter for continuous vertical reading. Each row loads one page URL into a
 * PhotoView with a reload button. Pages at positions 0 to 2 load as soon as they are bound. Later
 * pages only load once some load has succeeded, which sets the shared firstPagesLoaded flag. A
 * successful load at position 2 also asks the activity to load its next image. Item ids equal
 * positions, and pages are only appended through addPages.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import comm.hub.mangareader.R;
import comm.hub.mangareader.activity.ViewPictureActivity;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class WebtoonPageAdapter extends RecyclerView.Adapter {

    /**
     * Page URLs in reading order. Positions index straight into this list.
     */
    List<String> pageUrls = new ArrayList<>();
    public WebtoonPageAdapter(ViewPictureActivity activity) {
        this.activity=activity;
        // Stable ids are set before any page is added.
        setHasStableIds(true);
    }
    ViewPictureActivity activity;
    /**
     * Set on the first successful load and never cleared, so after that every bound page loads at
     * once.
     */
    boolean firstPagesLoaded=false;
    @Override
    public int getItemCount() {
        return pageUrls.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is the id. This stays stable because pages are only ever appended.
        return position;
    }

    public PageViewHolder createPageViewHolder(ViewGroup parent, int viewType) {
        return new PageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_page, parent, false));
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Delegates to onHolderAttached, which only calls the default behaviour.
        onHolderAttached((PageViewHolder) holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPage((PageViewHolder) holder, position);
    }

    public void onHolderAttached(PageViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    public void bindPage(final PageViewHolder holder,final int position) {
        // The listener is replaced on every bind, so a retry always loads the position the holder
        // is bound to now.
        holder.reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.reloadButton.setVisibility(View.GONE);
                loadImage(holder, position);
            }
        });
        // The first pages load at once, the rest only after one of them has loaded
        if (position<=2 || firstPagesLoaded)
            loadImage(holder, position);
    }

    public void addPages(List<String> pages) {
        // Only appends and does not notify, so the caller has to tell the RecyclerView about the
        // new items.
        this.pageUrls.addAll(pages);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPageViewHolder(parent, viewType);
    }

    static class PageViewHolder extends RecyclerView.ViewHolder {
        final PhotoView photoView;

        Button reloadButton;
        PageViewHolder(View itemView) {
            super(itemView);
            // Both views come from the item_page layout and are used by every load.
            photoView = (PhotoView) itemView.findViewById(R.id.ssiv);
            reloadButton = (Button) itemView.findViewById(R.id.btnReload);
        }

    }

    void loadImage(final PageViewHolder holder, final int position){
        Drawable placeholder = activity.getResources().getDrawable(R.drawable.imagedemo);
        placeholder.setColorFilter(activity.getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);

        Drawable errorDrawable = activity.getResources().getDrawable(R.drawable.ic_error_white_48dp);
        errorDrawable.setColorFilter(activity.getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);

        // The load is asynchronous. A failure shows the holder's reload button, and pressing it
        // retries the load.
        Picasso.with(activity)
                .load(pageUrls.get(position))
                .placeholder(placeholder)
                .error(errorDrawable)
                .into(holder.photoView,new Callback() {
                    @Override
                    public void onSuccess() {
                        holder.reloadButton.setVisibility(View.GONE);
                        firstPagesLoaded=true;
                        // Only position 2 triggers this, so the activity is asked for its next
                        // image once, after the third page has loaded.
                        if (position==2)activity.loadNextImage();
                    }

                    @Override
                    public void onError() {
                        holder.reloadButton.setVisibility(View.VISIBLE);
                    }
                });
    }
}
