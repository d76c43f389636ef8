/*
 * A reader display that is tied to the picture activity, given page URLs, refreshed, shown or
 * hidden at its four edges, and given a page-change listener.
 */
package unnamed;

import comm.hub.mangareader.activity.ViewPictureActivity;
import comm.hub.mangareader.readwebtoon.recyclerpager.RecyclerViewPager;

import java.util.List;

public interface ReaderView {
    void attachActivity(ViewPictureActivity viewPictureActivity);

    void setPages(List<String> pages);

    void refreshView();

    /**
     * Each flag sets whether the UI at that edge is shown.
     */
    void setUiVisibility(boolean showBottom, boolean showTop, boolean showLeft, boolean showRight);

    void setPageChangeListener(RecyclerViewPager.OnPageChangedListener pageChangeListener);
}
