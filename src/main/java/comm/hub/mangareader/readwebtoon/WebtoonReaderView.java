/*
 * Builds its children in code: a RecyclerViewPager filling the frame, then four edge bars added
 * over it. attachActivity supplies the adapter and the tap detector, so it has to run before
 * setPages or refreshView; until it runs, touches go straight to the children.
 * setPageChangeListener passes the pager's page reports through to the caller.
 */
package comm.hub.mangareader.readwebtoon;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import comm.hub.mangareader.activity.ViewPictureActivity;
import comm.hub.mangareader.readwebtoon.recyclerpager.RecyclerViewPager;

import java.util.List;

import unnamed.WebtoonPageAdapter;
import unnamed.ReaderView;

/**
 * Webtoon reader: a vertical page-snapping list of the chapter's images, with a thin bar along each
 * edge that setUiVisibility shows or hides. A single tap toggles the attached activity's title bar.
 */
public class WebtoonReaderView extends FrameLayout implements ReaderView {

    private final RecyclerViewPager pager;
    private final View bottomBar;
    private final View topBar;
    private final View leftBar;
    private final View rightBar;
    private WebtoonPageAdapter adapter;
    private GestureDetector tapDetector;

    public WebtoonReaderView(Context context) {
        this(context, null);
    }

    public WebtoonReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerViewPager(context);
        // A vertical layout manager makes RecyclerViewPager look for the vertically centred child
        // when a scroll settles, so pages snap and are reported top to bottom.
        pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // This is 4 dp converted to pixels and truncated: on a 2.0-density screen it is 8 px, and
        // on a 1.5-density screen it is 6 px.
        int thickness = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        // FrameLayout draws children in the order they were added, so these bars, added after the
        // pager, sit over the page edges.
        bottomBar = addEdgeBar(LayoutParams.MATCH_PARENT, thickness, Gravity.BOTTOM);
        topBar = addEdgeBar(LayoutParams.MATCH_PARENT, thickness, Gravity.TOP);
        leftBar = addEdgeBar(thickness, LayoutParams.MATCH_PARENT, Gravity.LEFT);
        rightBar = addEdgeBar(thickness, LayoutParams.MATCH_PARENT, Gravity.RIGHT);
    }

    private View addEdgeBar(int width, int height, int gravity) {
        View bar = new View(getContext());
        // Translucent white (alpha 0x33 of 0xFF), so the page shows through the bar.
        bar.setBackgroundColor(Color.parseColor("#33FFFFFF"));
        addView(bar, new LayoutParams(width, height, gravity));
        return bar;
    }

    @Override
    public void attachActivity(final ViewPictureActivity viewPictureActivity) {
        // Each call makes a new adapter and detector, replacing the old ones; adapter stays null
        // until the first call, and setPages and refreshView dereference it.
        adapter = new WebtoonPageAdapter(viewPictureActivity);
        pager.setAdapter(adapter);
        tapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                viewPictureActivity.toggleChrome();
                return true;
            }
        });
    }

    /**
     * The detector sees every event before the pages do (their PhotoViews take touches), and the
     * events still go on, so drags keep scrolling.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Null until attachActivity runs; until then events skip the detector.
        if (tapDetector != null) {
            tapDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setPages(List<String> pages) {
        adapter.addPages(pages);
    }

    @Override
    public void refreshView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUiVisibility(boolean showBottom, boolean showTop, boolean showLeft, boolean showRight) {
        // GONE rather than INVISIBLE; in a FrameLayout neither changes the pager's size, and each
        // argument acts on its own bar alone.
        bottomBar.setVisibility(showBottom ? VISIBLE : GONE);
        topBar.setVisibility(showTop ? VISIBLE : GONE);
        leftBar.setVisibility(showLeft ? VISIBLE : GONE);
        rightBar.setVisibility(showRight ? VISIBLE : GONE);
    }

    @Override
    public void setPageChangeListener(RecyclerViewPager.OnPageChangedListener pageChangeListener) {
        pager.setOnPageChangedListener(pageChangeListener);
    }
}
